#!/usr/bin/env python3
"""Writes compact R.java classes from aapt's R.txt (the whole resource table of the build).

usage: r-classes.py R.txt GEN_DIR PACKAGE[=LIBRARY_R.txt] ...
A package given alone gets the whole table (the app and the extra packages it imports R from);
one given with a library's R.txt gets only that library's names, as the Android build does.
A file is rewritten only when its text changes, so javac stays incremental.
"""
import os, sys
from collections import OrderedDict


def read(path):
    table = OrderedDict()
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                table.setdefault(parts[1], OrderedDict())[parts[2]] = (parts[0], parts[3].strip())
    return table


def names(path):
    wanted = set()
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                wanted.add((parts[1], parts[2]))
    return wanted


def write(table, package, wanted, gen):
    out = ['package %s;\n\npublic final class R {\n' % package]
    for rtype, entries in table.items():
        body = []
        for name, (jtype, value) in entries.items():
            if wanted is not None and (rtype, name) not in wanted:
                continue
            if jtype == 'int[]':
                body.append('    public static final int[] %s = %s;\n' % (name, value))
            else:
                body.append('    public static final int %s = %s;\n' % (name, value))
        if body:
            out.append('  public static final class %s {\n' % rtype)
            out.extend(body)
            out.append('  }\n')
    out.append('}\n')
    text = ''.join(out)
    path = os.path.join(gen, *package.split('.'), 'R.java')
    if os.path.exists(path) and open(path).read() == text:
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(text)


def main():
    table = read(sys.argv[1])
    gen = sys.argv[2]
    for arg in sys.argv[3:]:
        package, _, library = arg.partition('=')
        write(table, package, names(library) if library else None, gen)


if __name__ == '__main__':
    main()
