// Stand-in for androidx.activity.ComponentActivity under its minified name; it extends the real ComponentActivity.
package b;

import androidx.activity.ComponentActivity;

public class o_2 extends ComponentActivity implements androidx.lifecycle.g0_2 {
}
