/*
 * Eight plain constants with no fields or methods; their declaration order sets their ordinal
 * values.
 */
package com.fendalor.testahel.child.data.model.utils;

public enum Status {
    LOADING,
    SUCCESS,
    ERROR,
    COMPLETED,
    NO_INTERNET,
    SERVER_ERROR,
    SELECT,
    FINISH_STEP
}
