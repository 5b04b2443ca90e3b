/* Stand-in for the billing helper's purchase record (see c); the app only passes it on. */
package com.a.a.a.a;

public class g {
}
