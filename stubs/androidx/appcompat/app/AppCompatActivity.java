// Stand-in for androidx.appcompat.app.AppCompatActivity (an AAR with a theme requirement): the code
// uses only what android.app.Activity has.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
