package config;

import com.tornerix.android.tv.bean.Site;

import java.util.ArrayList;
import java.util.List;

/**
 * The sites that the app's configuration gives.
 */
public final class SiteRegistry {

    public static final SiteRegistry instance = new SiteRegistry();

    public final List<Site> sites = new ArrayList<>();

    /**
     * The site with that key, or an empty Site.
     */
    public Site getSite(String key) {
        for (Site site : sites) {
            // Throws if a site's key is null; when keys repeat, the first site in the list wins.
            if (site.getKey().equals(key)) {
                return site;
            }
        }
        // A fresh empty Site rather than null, so callers test isEmpty.
        return new Site();
    }
}
