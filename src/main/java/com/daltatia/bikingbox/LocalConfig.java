/*
 * Holds this app's fixed configuration as one eagerly built singleton, created when the class
 * loads and reached only through getInstance because the constructor is private. It supplies the
 * billing key, the feature flags read by both route list screens, the folder name that also names
 * the preferences, and the two service addresses used by the service, scan, guide and route
 * screens.
 */
package com.daltatia.bikingbox;

import com.daltatia.apptours.billing.KeyProvider;

public class LocalConfig extends KeyProvider {
    private static final LocalConfig instance = new LocalConfig();

    private LocalConfig() {
    }

    public static LocalConfig getInstance() {
        return instance;
    }

    @Override
    public String getEncryptedKey() {
        return "F285E362E2E02E2B0B3ECFAE717408D659919882A230824F6655CA761F8DF29BEDE8C6AED5836A1FE5722D2FF006CE8D92D3A77106BC317B765EE82B50D70EF7814AE2DFFF8FDB9276D79706EEB0C56F10A3956EE90890B9AAD048A14C5BFD2FDF49736135EF70B53BEF34A1F6136E6C9852484386C795BBAD09AC64A89AB76C5C519534BBE9B885D9AD4EEE6B985D29F2A4BA4626B4A2339618974A52EF80072A54867349D5AFB76DEB6E89A7BAB15973CE704CB4F0F1217A71A89104201D0A20EE8A39F1765A66615AE5CA4827F2DC497497152E4DC1823116767B9468A12579AE9DBD775C8B00DB1CC858088D22F62AEC65307FD36687A29C8FF67F3970E41B7BAED524DFAAF2BDCDB04A95126478E209095A119A59B5A6A0E6F73E522A0A6622E58A8EDB60EB478B5BE005785C4101F1F30DA8B9DC4DB5300E01D38690A5E60C37E5FA3B44012D534610A89F797AE182C02AE958DBD9EDE4EAC06D3CD1C774F1862AD354B310AF7DE0FFDF9D896698991FD3E8BA4C749451F5C28F1B8B1C8541D889C42016166087B53E1BA77F3F";
    }

    @Override
    protected String getPlainKey() {
        // Throws on every call, so this class offers the key only in its encrypted form.
        throw new UnsupportedOperationException();
    }

    /**
     * Read through the list activities' isCarEnabled.
     */
    public boolean isTestMode()
    {
        return false;
    }

    /**
     * Read through the list activities' isCyclingEnabled.
     */
    public boolean isPurchaseEnabled()
    {
        return true;
    }

    /**
     * Read through the list activities' isKidsEnabled.
     */
    public boolean isMapEnabled()
    {
        return true;
    }

    /**
     * Read through the list activities' isWalkingEnabled.
     */
    public boolean isAudioEnabled()
    {
        return true;
    }

    public String getFolderName()
    {
        // Also used as the preferences name by LocalPreferences and as the search screen's label.
        return "bikingbox";
    }

    public String getWebServiceUrl()
    {
        // A JVM system property with this key, when set, replaces the built-in default address.
        return System.getProperty("bikingbox.webservice.url", "http://routes-host.example/design/Webservices/GuideAppWs.asmx?WSDL");
    }

    public String getBaseUrl()
    {
        return "http://routes-host.example/guide/";
    }

}
