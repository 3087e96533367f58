/*
 * An immutable pair of a Status and an integer point value. Its single factory, success, fixes the
 * status to SUCCESS; only the point has a getter.
 */
package com.fendalor.testahel.child.data.model;

import com.fendalor.testahel.child.data.model.utils.Status;

public class PointChangeResponse {

    private final Status status;
    private final int point;

    public PointChangeResponse(Status status, int point) {
        this.status = status;
        this.point = point;
    }

    public static PointChangeResponse success(int point) {
        return new PointChangeResponse(Status.SUCCESS, point);
    }

    public int getPoint() {
        return point;
    }
}
