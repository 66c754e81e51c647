/*
 * A BaseScreen that declares only a Listener taking a CallViewerEventRecord.
 */
package z3;

import com.evnorix.tmcz.kaktus.api.selfcare.data.CallViewerEventRecord;

import j4.BaseScreen;

/**
 * The list of the line's calls.
 */
public class CallViewerFragment extends BaseScreen {

    public interface Listener {
        void onCallRecord(CallViewerEventRecord record);
    }
}
