/*
 * Holds one response page of event records together with a Cursor; the list is stored as
 * responseVec but is read through getEventRecords.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import java.util.List;

public class CallViewerListResponseServiceData {
    private Cursor cursor;
    private List<CallViewerEventRecord> responseVec;

    public Cursor getCursor() {
        return cursor;
    }

    public List<CallViewerEventRecord> getEventRecords() {
        return responseVec;
    }
}
