package com.velravik.player;

import com.velravik.player.bean.MultiChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for SPlayer's play sources: the type of a source's items, and the areas of the channels
 * that a multi-channel device lays out in one picture.
 */
class WarningMessageComparator {

    private WarningMessageComparator() {
    }

    /**
     * The class of the first non-null item, or Object for an empty or null list.
     */
    static Class<?> getElementType(List<?> source) {
        if (source != null) {
            for (Object item : source) {
                if (item != null) {
                    return item.getClass();
                }
            }
        }
        return Object.class;
    }

    /**
     * One MultiChannel per cell of matrix, row by row, each holding its cell's channel and its
     * area in a picture of width x height pixels; the rows and columns share the picture evenly.
     */
    static List<MultiChannel> buildMultiChannels(int[][] matrix, float width, float height) {
        List<MultiChannel> channels = new ArrayList<>();
        if (matrix == null || matrix.length == 0) {
            return channels;
        }
        int rows = matrix.length;
        for (int r = 0; r < rows; r++) {
            int columns = matrix[r].length;
            for (int c = 0; c < columns; c++) {
                MultiChannel channel = new MultiChannel(matrix[r][c]);
                channel.setMinPoint((int) (c * width / columns), (int) (r * height / rows));
                channel.setMaxPoint((int) ((c + 1) * width / columns), (int) ((r + 1) * height / rows));
                channels.add(channel);
            }
        }
        return channels;
    }
}
