package unity;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public abstract class UnityHostActivity extends UnityPlayerActivity {

    /**
     * The most recently created instance; null before onCreate and after its onDestroy.
     */
    public static UnityHostActivity instance = null;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

}
