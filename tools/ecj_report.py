#!/usr/bin/env python3
"""Per-file error counts from ECJ's -log XML: python3 tools/ecj_report.py target/ecj-main.xml [pom.xml]
Prints the number of Java compile errors and the .kt files not yet in the Kotlin list of the pom;
writes the per-file counts to target/ecj-errors.txt."""
import sys, os, re, collections, xml.etree.ElementTree as ET
log = sys.argv[1]
root = ET.parse(log).getroot()
per, ids = {}, collections.Counter()
for s in root.iter('source'):
    ps = s.find('problems')
    if ps is not None and int(ps.get('errors', 0)):
        per[s.get('path')] = int(ps.get('errors'))
        for p in ps.iter('problem'):
            if p.get('severity') == 'ERROR': ids[p.get('id')] += 1
total = sum(per.values())
with open(os.path.join(os.path.dirname(log), 'ecj-errors.txt'), 'w') as f:
    for path, n in sorted(per.items(), key=lambda x: -x[1]):
        f.write(f"{n:6d} {os.path.relpath(path)}\n")
print(f"[ecj] Java compile errors: {total} in {len(per)} files (per file: target/ecj-errors.txt)")
print("[ecj] by kind:", ", ".join(f"{k} {v}" for k, v in ids.most_common(8)))
if len(sys.argv) > 2:
    base = os.path.dirname(os.path.abspath(sys.argv[2]))
    listed = set(re.findall(r'src/main/java/([^<]+\.kt)</sourceDir>', open(sys.argv[2]).read()))
    out = []
    for d, _, fs in os.walk(os.path.join(base, 'src/main/java')):
        for x in fs:
            if x.endswith('.kt'):
                rel = os.path.relpath(os.path.join(d, x), os.path.join(base, 'src/main/java'))
                if rel not in listed: out.append(rel)
    print(f"[ecj] Kotlin files still out of the build: {len(out)}")
    for rel in sorted(out): print("  " + rel)
