package com.lorrevo.android.rest;

/**
 * Error part of a shop API reply. A failing call (HTTP 400) carries a JSON body with errorCode and
 * message, which Gson reads into this class or into a response class that extends it.
 */
public class ErrorCode {
    private String errorCode;
    private String message;
    private String errorType;
    private String className;
    private boolean success;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getClassName() {
        return className;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
