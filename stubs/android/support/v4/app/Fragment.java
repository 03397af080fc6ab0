// Stand-in for the support library's Fragment under the short names the app calls; no registry
// serves them. It hands on to the framework's android.app.Fragment.
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void b(Bundle args) {
        setArguments(args);
    }

    public Bundle b() {
        return getArguments();
    }

    public Activity c() {
        return getActivity();
    }

    public void d(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void g(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void k() {
        super.onStart();
    }

    public void l() {
        super.onResume();
    }

    public void m() {
        super.onPause();
    }

    public void n() {
        super.onStop();
    }

    public void p() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        d(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        g(outState);
    }

    @Override
    public void onStart() {
        k();
    }

    @Override
    public void onResume() {
        l();
    }

    @Override
    public void onPause() {
        m();
    }

    @Override
    public void onStop() {
        n();
    }

    @Override
    public void onDestroy() {
        p();
    }
}
