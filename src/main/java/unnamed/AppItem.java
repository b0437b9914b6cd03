package unnamed;

/**
 * One recommended app, as read from the Tbl_App table or the server response. The adapters show
 * the name and logo and open the store page of the link; banner and account are only kept.
 */
public class AppItem {

    private String appName;
    private String appLink;
    private String appLogo;
    private String appBanner;
    private String appAccount;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * The package name used as the store page id.
     */
    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    /**
     * The logo URI; remote (http/https) logos are not loaded.
     */
    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public void setAppBanner(String appBanner) {
        this.appBanner = appBanner;
    }

    public void setAppAccount(String appAccount) {
        this.appAccount = appAccount;
    }
}
