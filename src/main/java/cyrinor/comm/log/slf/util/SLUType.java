package cyrinor.comm.log.slf.util;

/**
 * Severity categories for SLU logging; reordering changes ordinal() values.
 */
public enum SLUType {
	Warn,	// 警告
	Error, 	// 异常
	Info,	// 信息
	Debug	// 调试
}
