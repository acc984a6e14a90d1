/*
 * Checks the application endpoints: saving with defaults and server-set fields, lookups and
 * filtered lists, refusals of incomplete, unknown or duplicate data, and relating normal
 * applications (type 200) to an entry application (type 100). Each case starts with one system,
 * CRM.
 */
package com.jalvivik.amc.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvivik.amc.entity.Application;

import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ApplicationTest extends AmcTestBase {
    private Long systemId;

    @BeforeEach
    void system() {
        systemId = saveSystem("CRM");
    }

    /**
     * Collects the bizCode of every listed application, so the assertions ignore order.
     */
    private Set<Object> codes(String path) {
        return set(ok(path, null, Application[].class), Application::getBizCode);
    }

    @Test
    void savesFindsAndListsApplications() {
        assertTrue(ok("/application/save", application(systemId, "entry", 100), Boolean.class));
        Application entry = ok("/application/getByCode?bizCode=ENTRY", null, Application.class);
        // A top-level application is stored with pid 0, start URL type is expected to be 100 when
        // not sent, and accessId is generated and differs from accessSecret.
        assertEquals(0L, entry.getPid());
        assertEquals(100, entry.getStartUrlType());
        assertNotNull(entry.getAccessId());
        assertNotEquals(entry.getAccessId(), entry.getAccessSecret());

        // The sent pid 9 is expected to fall back to 0, while a sent start URL type of 200 is
        // kept.
        ok("/application/save", application(systemId, "web", 200).setClientType(31).setStartUrlType(200).setPid(9L), Boolean.class);
        Application web = ok("/application/getByCode?bizCode=WEB", null, Application.class);
        assertEquals(0L, web.getPid());
        assertEquals(200, web.getStartUrlType());

        assertEquals(Set.of("ENTRY", "WEB"), codes("/application/getAll"));
        assertEquals(Set.of("ENTRY", "WEB"), codes("/application/getAllBySystem?systemId=" + systemId));
        // type and clientType narrow the list: only web has type 200 and only entry kept client
        // type 30.
        assertEquals(Set.of("WEB"), codes("/application/getAllBySystem?systemId=" + systemId + "&type=200"));
        assertEquals(Set.of("ENTRY"), codes("/application/getAllBySystem?systemId=" + systemId + "&clientType=30"));

        // Saving with the same id changes the name but must keep the server-made access id and
        // secret, ignoring the forged ones.
        ok("/application/save", entry.setName("Entry 2").setAccessId("forged").setAccessSecret("forged"), Boolean.class);
        Application updated = ok("/application/getByCode?bizCode=ENTRY", null, Application.class);
        assertEquals("Entry 2", updated.getName());
        assertEquals(entry.getId(), updated.getId());
        assertNotEquals("forged", updated.getAccessId());
        assertNotEquals("forged", updated.getAccessSecret());
    }

    @Test
    void refusesIncompleteUnknownAndDuplicateApplications() {
        ok("/application/save", application(systemId, "crm", 200), Boolean.class);

        // Each refusal breaks one rule: missing full name, type 150, client type 22, unknown
        // system 999, then a code, name or full name that repeats the existing crm application of
        // the same system.
        refused("/application/save", application(systemId, "a", 200).setFullName(null));
        refused("/application/save", application(systemId, "a", 150));
        refused("/application/save", application(systemId, "a", 200).setClientType(22));
        refused("/application/save", application(999L, "a", 200));
        refused("/application/save", application(systemId, "crm", 200).setName("b").setFullName("b"));
        refused("/application/save", application(systemId, "c", 200).setName("crm"));
        refused("/application/save", application(systemId, "d", 200).setFullName("crm full"));

        // The same code is accepted in another system.
        assertTrue(ok("/application/save", application(saveSystem("ERP"), "crm", 200), Boolean.class));
        assertEquals("CRM", ok("/application/getByCode?bizCode=CRM", null, Application.class).getBizCode());
    }

    @Test
    void relatesNormalApplicationsToAnEntryApplication() {
        Application entry = saveApplication(systemId, "entry", 100);
        Application crm = saveApplication(systemId, "crm", 200);
        Application web = saveApplication(systemId, "web", 200);

        // crm is not an entry application, so it can neither list related applications nor serve
        // as a parent; an entry cannot be related to itself.
        refused("/application/getAllRelatedBySystem?id=" + crm.getId(), null);
        refused("/application/relateApplication?id=" + web.getId() + "&pid=" + crm.getId(), null);
        refused("/application/relateApplication?id=" + entry.getId() + "&pid=" + entry.getId(), null);
        // The unrelated list leaves out the entry itself.
        assertEquals(Set.of("CRM", "WEB"), codes("/application/getAllUnRelatedBySystem?id=" + entry.getId()));

        assertTrue(ok("/application/relateApplication?id=" + crm.getId() + "&pid=" + entry.getId(), null, Boolean.class));
        assertEquals(Set.of("CRM"), codes("/application/getAllRelatedBySystem?id=" + entry.getId()));
        assertEquals(Set.of("WEB"), codes("/application/getAllUnRelatedBySystem?id=" + entry.getId()));

        // With containSelf the entry comes first, then its child; without it only children are
        // listed.
        Application[] withSelf = ok("/application/getByPid?id=" + entry.getId() + "&containSelf=true", null, Application[].class);
        assertEquals(2, withSelf.length);
        assertEquals("ENTRY", withSelf[0].getBizCode());
        assertEquals(Set.of("CRM"), codes("/application/getByPid?id=" + entry.getId()));

        // Removing the relation returns crm to the unrelated list.
        assertTrue(ok("/application/removeRelateApplication?id=" + crm.getId(), null, Boolean.class));
        assertEquals(Set.of(), codes("/application/getAllRelatedBySystem?id=" + entry.getId()));
        assertEquals(Set.of("CRM", "WEB"), codes("/application/getAllUnRelatedBySystem?id=" + entry.getId()));
    }
}
