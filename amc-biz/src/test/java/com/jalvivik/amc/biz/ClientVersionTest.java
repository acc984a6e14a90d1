/*
 * Checks the version check: a client on a version older than the newest release receives that
 * release, otherwise null. Each case saves three versions of client type 20: com.crm 1.0.0 as a
 * release with application 7, com.crm 1.1.0 as a pre-release, and com.beta 0.2.0 as a pre-release
 * only.
 */
package com.jalvivik.amc.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.jalvivik.amc.dto.ClientVersionQueryDto;
import com.jalvivik.amc.entity.AmcClientVersion;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientVersionTest extends AmcTestBase {

    static ClientVersionQueryDto query(String packageName, String type, String version) {
        ClientVersionQueryDto query = new ClientVersionQueryDto();
        query.setPackageName(packageName);
        query.setType(type);
        query.setVersion(version);
        return query;
    }

    private AmcClientVersion check(String packageName, String version) {
        return ok("/clientVersion/checkVersion", query(packageName, "20", version), AmcClientVersion.class);
    }

    @BeforeEach
    void versions() {
        ok("/clientVersion/save", new AmcClientVersion().setType("20").setPackageName("com.crm")
                .setClientVersion("1.0.0").setState(10).setApplicationId(7L), Boolean.class);
        ok("/clientVersion/save", new AmcClientVersion().setType("20").setPackageName("com.crm")
                .setClientVersion("1.1.0").setState(20), Boolean.class);
        ok("/clientVersion/save", new AmcClientVersion().setType("20").setPackageName("com.beta")
                .setClientVersion("0.2.0").setState(20), Boolean.class);
    }

    @Test
    void anOlderClientGetsTheNewestRelease() {
        // The 1.1.0 pre-release is skipped, so 0.9.0 is offered 1.0.0, with the application id
        // taken from that row.
        AmcClientVersion release = check("com.crm", "0.9.0");
        assertEquals("1.0.0", release.getClientVersion());
        assertEquals(7L, release.getApplicationId());
    }

    @Test
    void clientsOnTheReleaseOrPreReleaseOrWithoutAReleaseGetNothing() {
        // Null for a client on the release, on a newer pre-release, and for a package whose only
        // version is a pre-release.
        assertNull(check("com.crm", "1.0.0"));
        assertNull(check("com.crm", "1.1.0"));
        assertNull(check("com.beta", "0.1.0"));
    }

    @Test
    void blankFieldsAreRefused() {
        // A whitespace, null or empty field each leads to 400.
        refused("/clientVersion/checkVersion", query(" ", "20", "1.0.0"));
        refused("/clientVersion/checkVersion", query("com.crm", null, "1.0.0"));
        refused("/clientVersion/checkVersion", query("com.crm", "20", ""));
    }
}
