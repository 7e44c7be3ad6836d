// Stand-in for androidx.activity.result.ActivityResult under an invented name; it carries a real ActivityResult's values.
package activityresult;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class ResultData {
    public final int resultCode;
    public final Intent data;

    public ResultData(ActivityResult result) {
        this.resultCode = result.getResultCode();
        this.data = result.getData();
    }
}
