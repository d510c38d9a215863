/*
 * Turns an index into a qualified name by walking a chain of records through `parentIndex` until
 * it reaches -1. Each record's string is prepended to the package or class parts, so the parts
 * come out outermost first. For example, records "Inner" → "Outer" → package "b" → package "a"
 * give packages [a, b] and classes [Outer, Inner]. `lookupName` renders this as "a/b/Outer.Inner",
 * and `hasValue` reports whether any record on the chain had the local kind.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public final class NameResolver implements ResourceLookup {
    public final QualifiedNameTable records;
    public final StringTable strings;

    public NameResolver(StringTable strings, QualifiedNameTable records) {
        // These calls reject null tables with `NullPointerException` at construction.
        strings.getClass();
        records.getClass();
        this.strings = strings;
        this.records = records;
    }

    public final ValueTriple resolveDescriptor(int i) {
        LinkedList packageParts = new LinkedList();
        LinkedList classParts = new LinkedList();
        boolean isLocal = false;
        while (i != -1) {
            QualifiedName name = (QualifiedName) this.records.names.get(i);
            String str = (String) this.strings.values.get(name.nameIndex);
            QualifiedNameKind kind = name.kind;
            int ordinal = kind.ordinal();
            // Ordinal 0 is a class part, 1 a package part, and 2 a class part that also marks the
            // name local. Any other ordinal takes the error path.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        WhenErrors.noBranchMatched();
                        return null;
                    }
                    classParts.addFirst(str);
                    isLocal = true;
                } else {
                    packageParts.addFirst(str);
                }
            } else {
                classParts.addFirst(str);
            }
            i = name.parentIndex;
        }
        return new ValueTriple(packageParts, classParts, isLocal);
    }

    @Override
    public final String getString(int i) {
        Object obj = this.strings.values.get(i);
        // A null entry in the string table throws here instead of returning null.
        obj.getClass();
        return (String) obj;
    }

    @Override
    public final String lookupName(int i) {
        ValueTriple descriptor = resolveDescriptor(i);
        List packageParts = (List) descriptor.first;
        String className = SortUtils.joinToString((List) descriptor.second, ".", null, null, null, 62);
        // A name with no package parts has no slash at all, for example just "Outer.Inner".
        if (packageParts.isEmpty()) {
            return className;
        }
        StringBuilder sb = new StringBuilder(SortUtils.joinToString(packageParts, "/", null, null, null, 62));
        sb.append('/');
        sb.append(className);
        return sb.toString();
    }

    @Override
    public final boolean hasValue(int i) {
        return ((Boolean) resolveDescriptor(i).third).booleanValue();
    }
}
