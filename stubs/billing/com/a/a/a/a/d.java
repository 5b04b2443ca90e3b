/* Stand-in for the billing helper's setup-finished listener (see c). */
package com.a.a.a.a;

public interface d {
    void a(f result);
}
