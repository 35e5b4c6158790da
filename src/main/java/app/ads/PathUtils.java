package app.ads;

import android.graphics.Matrix;
import android.graphics.Path;

import androidx.core.graphics.PathParser;

import java.util.ArrayList;
import java.util.List;

/**
 * SVG path data for PathDrawable: parses a path string and rescales a set of paths to new bounds.
 */
class PathUtils {
    static Path createPath(String pathData) {
        return PathParser.createPathFromPathData(pathData);
    }

    static List<Path> scalePaths(float scaleX, float scaleY, List<Path> paths, List<String> pathStrings) {
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        List<Path> scaled = new ArrayList<>(paths.size());
        for (Path path : paths) {
            Path copy = new Path();
            path.transform(matrix, copy);
            scaled.add(copy);
        }
        return scaled;
    }
}
