/* Stand-in for the billing helper's purchase-finished listener (see c). */
package com.a.a.a.a;

public interface e {
    void a(f result, g purchase);
}
