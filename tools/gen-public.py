#!/usr/bin/env python3
"""Writes src/main/res/values/ids.xml (every @id/ that a layout or menu names) and
src/main/res/values/public.xml (every resource defined under src/main/res, with the id that the
hand-kept R.java gives it). Run after adding or removing a resource."""
import os, re
import xml.etree.ElementTree as ET

RES = "src/main/res"
R = "src/main/java/com/neusoft/si/lzhrs/R.java"
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "string-array": "array",
              "array": "array", "integer-array": "array", "style": "style", "attr": "attr"}

ids, kind = {}, None
for m in re.finditer(r"class (\w+) \{|int (\w+)\s*=\s*(0x[0-9a-f]+);", open(R, encoding="utf-8").read()):
    if m.group(1):
        kind = m.group(1)
    else:
        ids[(kind, m.group(2))] = m.group(3)

names = set()
for folder in ("layout", "menu"):
    for name in os.listdir(os.path.join(RES, folder)):
        names |= set(re.findall(r'"@id/(\w+)"', open(os.path.join(RES, folder, name), encoding="utf-8").read()))
open(os.path.join(RES, "values", "ids.xml"), "w").write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
    + "".join('    <item type="id" name="%s"/>\n' % n for n in sorted(names)) + "</resources>\n")

found = set()
for folder in sorted(os.listdir(RES)):
    kind = folder.split("-")[0]
    for name in sorted(os.listdir(os.path.join(RES, folder))):
        if kind != "values":
            found.add((kind, name.split(".")[0]))
        elif name != "public.xml":
            for el in ET.parse(os.path.join(RES, folder, name)).getroot():
                k = el.get("type") if el.tag == "item" else VALUE_TAGS.get(el.tag)
                found.add((k, el.get("name").replace(".", "_")))

lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
for kind, name in sorted(found, key=lambda e: ids.get(e, "")):
    if (kind, name) in ids:
        lines.append('    <public type="%s" name="%s" id="%s"/>' % (kind, name, ids[(kind, name)]))
    else:
        print("not in R.java:", kind, name)
lines.append("</resources>")
open(os.path.join(RES, "values", "public.xml"), "w").write("\n".join(lines) + "\n")
