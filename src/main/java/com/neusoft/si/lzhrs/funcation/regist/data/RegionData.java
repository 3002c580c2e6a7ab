package com.neusoft.si.lzhrs.funcation.regist.data;

/**
 * A row of the region table: id, name, parent id and whether it is a leaf; the same shape as a node
 * of the tree (CodeData).
 */
public class RegionData extends CodeData {
}
