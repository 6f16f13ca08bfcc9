package com.lorrevo.android.base;

/**
 * Common part of the events the REST callbacks post on the bus: whether the call succeeded and,
 * when it did not, the error code, type and message the server sent.
 */
public class BaseEvent {
    private boolean success;
    private int successCode;
    private String errorCode;
    private String errorType;
    private String message;
    private String errorMessages;
    private String className;
    private Object dataObject;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setSuccessCode(int successCode) {
        this.successCode = successCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorMessages() {
        return errorMessages;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setDataObject(Object dataObject) {
        this.dataObject = dataObject;
    }
}
