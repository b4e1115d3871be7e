// Stand-in for a minified Material date-picker class whose K() never returns (its caller throws
// after it).
package com.google.android.material.datepicker;

public class l_2 {
    public void K() {
        throw new UnsupportedOperationException();
    }
}
