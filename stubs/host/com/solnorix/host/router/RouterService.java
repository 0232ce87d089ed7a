// Stand-in for the host's RouterService, which opens route URLs; registered under its simple class name.
package com.solnorix.host.router;

import android.app.Activity;

public interface RouterService {

    void open(Activity activity, String url);

    void openForResult(Activity activity, String url, int requestCode);
}
