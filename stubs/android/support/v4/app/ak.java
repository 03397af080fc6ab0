// Stand-in for the support library's fragment transaction (short name ak): b = replace, a = commit,
// handing on to the framework's android.app.FragmentTransaction.
package android.support.v4.app;

import android.app.FragmentTransaction;

public class ak {
    private final FragmentTransaction transaction;

    ak(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public ak b(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public int a() {
        return transaction.commit();
    }
}
