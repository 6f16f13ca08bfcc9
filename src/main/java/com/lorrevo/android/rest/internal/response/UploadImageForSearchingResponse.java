/*
 * Response model for an image-search upload. Its payload gives an original value, a keyword, an
 * annotation and an annotation choice, all strings with getters only.
 */
package com.lorrevo.android.rest.internal.response;

import com.lorrevo.android.base.BaseStatus;

public class UploadImageForSearchingResponse extends BaseStatus {

    Data data;

    /**
     * Returns null when the payload was absent.
     */
    public Data getData() {
        return data;
    }

    public class Data{
        String original;

        String keyword;

        String annotation;

        String annotationChoice;

        public String getAnnotation() {
            return annotation;
        }

        public String getAnnotationChoice() {
            return annotationChoice;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getOriginal() {
            return original;
        }
    }
}
