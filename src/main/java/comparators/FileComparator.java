package comparators;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by name; kind 5 is the order that listSortedFiles asks for.
 */
public final class FileComparator implements Comparator<File> {

    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File first, File second) {
        // Compares names only and case-sensitively: "B.txt" sorts before "a.txt".
        return first.getName().compareTo(second.getName());
    }
}
