// Stands in for zxing's AlignmentPatternFinder under its R8 name (com.google.zxing.qrcode.detector):
// a the image, b the centres found so far, c/d the area's left and top, e/f its width and height.
// a(stateCount) tells whether three runs look like 1:1:1 modules; b(row, end, stateCount) confirms
// a centre vertically and returns it once it has been seen before.
package com.google.zxing.qrcode.detector;

import com.google.zxing.ResultPointCallback;

import java.util.ArrayList;
import java.util.List;

public final class b {
    public final com.google.zxing.common.b a;
    public final List b = new ArrayList();
    public final int c;
    public final int d;
    public final int e;
    public final int f;
    private final float moduleSize;
    private final ResultPointCallback callback;

    public b(com.google.zxing.common.b image, int startX, int startY, int width, int height, float moduleSize,
             ResultPointCallback callback) {
        this.a = image;
        this.c = startX;
        this.d = startY;
        this.e = width;
        this.f = height;
        this.moduleSize = moduleSize;
        this.callback = callback;
    }

    private static float centerFromEnd(int[] stateCount, int end) {
        return (end - stateCount[2]) - stateCount[1] / 2.0f;
    }

    public boolean a(int[] stateCount) {
        float maxVariance = moduleSize / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) {
                return false;
            }
        }
        return true;
    }

    private float crossCheckVertical(int startI, int centerJ, int maxCount, int originalTotal) {
        int maxI = a.b;
        int[] count = new int[3];
        int i = startI;
        while (i >= 0 && a.b(centerJ, i) && count[1] <= maxCount) {
            count[1]++;
            i--;
        }
        if (i < 0 || count[1] > maxCount) {
            return Float.NaN;
        }
        while (i >= 0 && !a.b(centerJ, i) && count[0] <= maxCount) {
            count[0]++;
            i--;
        }
        if (count[0] > maxCount) {
            return Float.NaN;
        }
        i = startI + 1;
        while (i < maxI && a.b(centerJ, i) && count[1] <= maxCount) {
            count[1]++;
            i++;
        }
        if (i == maxI || count[1] > maxCount) {
            return Float.NaN;
        }
        while (i < maxI && !a.b(centerJ, i) && count[2] <= maxCount) {
            count[2]++;
            i++;
        }
        if (count[2] > maxCount) {
            return Float.NaN;
        }
        int total = count[0] + count[1] + count[2];
        if (5 * Math.abs(total - originalTotal) >= 2 * originalTotal) {
            return Float.NaN;
        }
        return a(count) ? centerFromEnd(count, i) : Float.NaN;
    }

    public AlignmentPattern b(int i, int j, int[] stateCount) {
        int total = stateCount[0] + stateCount[1] + stateCount[2];
        float centerJ = centerFromEnd(stateCount, j);
        float centerI = crossCheckVertical(i, (int) centerJ, 2 * stateCount[1], total);
        if (!Float.isNaN(centerI)) {
            float estimatedModuleSize = total / 3.0f;
            for (Object o : b) {
                AlignmentPattern center = (AlignmentPattern) o;
                if (center.aboutEquals(estimatedModuleSize, centerI, centerJ)) {
                    return center.combineEstimate(centerI, centerJ, estimatedModuleSize);
                }
            }
            AlignmentPattern point = new AlignmentPattern(centerJ, centerI, estimatedModuleSize);
            b.add(point);
            if (callback != null) {
                callback.foundPossibleResultPoint(point);
            }
        }
        return null;
    }
}
