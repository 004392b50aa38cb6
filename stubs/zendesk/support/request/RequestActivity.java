// Stand-in for the Zendesk support SDK (not served here): the new ticket screen, a plain activity.
package zendesk.support.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class RequestActivity extends Activity {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Intent intent(Context context) {
            return new Intent(context, RequestActivity.class);
        }
    }
}
