/* Stand-in for the billing helper's result (see c): response 0 is success. */
package com.a.a.a.a;

public class f {
    private final int response;
    private final String message;

    public f(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean b() {
        return response == 0;
    }

    public boolean c() {
        return !b();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response " + response + ")";
    }
}
