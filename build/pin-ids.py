#!/usr/bin/env python3
"""Writes values/public.xml into a staged copy of the app's res/: every resource that res/ defines
and the checked-in R.java names is pinned at R.java's id (ids also get their <item type="id">).

usage: pin-ids.py APP_R_JAVA STAGED_RES_DIR"""
import os, re, sys

r_java, res = sys.argv[1], sys.argv[2]
ids, kind = {}, None
for line in open(r_java, encoding='utf-8'):
    m = re.search(r'class\s+(\w+)\s*\{', line)
    if m:
        kind = m.group(1)
    m = re.search(r'static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(\d+)\s*;', line)
    if m:
        ids[(kind, m.group(1))] = int(m.group(2))

defined = {}  # (type, name as R.java spells it) -> name in res/
for folder in os.listdir(res):
    kind = folder.split('-')[0]
    for f in os.listdir(os.path.join(res, folder)):
        if kind != 'values':
            defined[(kind, os.path.splitext(f)[0])] = os.path.splitext(f)[0]
        if not f.endswith('.xml'):
            continue
        text = open(os.path.join(res, folder, f), encoding='utf-8').read()
        if kind == 'values':
            for tag, attrs in re.findall(r'<(\w+)\s([^>]*)>', text):
                name = re.search(r'\bname="([^"]+)"', attrs)
                if tag in ('resources', 'attr', 'public') or not name:
                    continue
                if tag == 'item':  # <item type="id" name=..>; style items have no type
                    kind_attr = re.search(r'\btype="(\w+)"', attrs)
                    if not kind_attr:
                        continue
                    tag = kind_attr.group(1)
                defined[(tag, name.group(1).replace('.', '_'))] = name.group(1)
        for name in re.findall(r'@\+id/(\w+)', text):
            defined[('id', name)] = name

out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for (kind, name), value in sorted(ids.items()):
    if (kind, name) not in defined:
        continue
    if kind == 'id':
        out.append('  <item type="id" name="%s"/>' % name)
    out.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, defined[(kind, name)], value))
out.append('</resources>')
with open(os.path.join(res, 'values', 'public.xml'), 'w', encoding='utf-8') as f:
    f.write('\n'.join(out) + '\n')
