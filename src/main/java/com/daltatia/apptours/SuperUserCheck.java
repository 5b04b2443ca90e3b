/*
 * Reports whether any account name on the device exactly matches an entry of a fixed list. A
 * static flag set by disable() turns every answer to false until enable() is called, and that flag
 * starts true whenever the class loads.
 */
package com.daltatia.apptours;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

public class SuperUserCheck
{
    private static String[] superUserEmails = { "user.one@mail.example", "user.two@company.example", "user.three@mail.example", "user.two@mail.example" };

    private static boolean enabled = true;

    public static void disable()
    {
        enabled = false;
    }

    /**
     * The loop stops at the first match whether or not the flag is enabled, so list order never
     * changes the result. An empty account list gives false.
     */
    public static boolean isSuperUser(Activity activity)
    {
        boolean isSuperUser = false;
        List<String> allEmail = getAccountNames(activity);
        for(String email :superUserEmails)
        {
            // contains compares with String.equals, so an account name differing only in case does
            // not match.
            if(allEmail.contains(email))
            {
                if(enabled)
                {
                    isSuperUser = true;
                }
                break;
            }
        }
        return isSuperUser;
    }

    private static List<String> getAccountNames(Activity activity)
    {
        Account[] accounts = AccountManager.get(activity).getAccounts();

        List<String> possibleEmails = new LinkedList<String>();

        for (Account account:accounts)
        {
            possibleEmails.add(account.name);
        }
        return possibleEmails;
    }

    public static void enable()
    {
        enabled = true;
    }

    public static boolean isEnabled()
    {
        return enabled;
    }
}
