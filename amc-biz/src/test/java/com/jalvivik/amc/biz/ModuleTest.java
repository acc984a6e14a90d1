/*
 * Checks the menu endpoints: saving with a forced initial status, ordering by sort, status filters
 * and updates, application menus that take over a linked application's code, refusals, and
 * deletion order. Each case starts with system CRM and its entry application.
 */
package com.jalvivik.amc.biz;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvivik.amc.entity.Application;
import com.jalvivik.amc.entity.Module;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ModuleTest extends AmcTestBase {
    private Long systemId;
    private Application entry;

    @BeforeEach
    void application() {
        systemId = saveSystem("CRM");
        entry = saveApplication(systemId, "entry", 100);
    }

    /**
     * Returns codes as an array to keep the response order, which the sort checks need.
     */
    private static String[] codes(Module[] modules) {
        return Arrays.stream(modules).map(Module::getCode).toArray(String[]::new);
    }

    @Test
    void savesSortsAndFiltersMenusByStatus() {
        // Saved first with sort 2 and status 30, yet the test expects status 20 back and this menu
        // listed after a.
        Module second = saveModule(new Module().setApplicationId(entry.getId()).setCode("b").setName("b")
                .setBizType(100).setSort(2).setStatus(30));
        saveModule(new Module().setApplicationId(entry.getId()).setCode("a").setName("a").setBizType(100).setSort(1));
        assertEquals(20, second.getStatus());

        String byApplication = "/module/getByApplication?applicationId=" + entry.getId();
        assertArrayEquals(new String[]{"a", "b"}, codes(ok(byApplication, null, Module[].class)));

        assertTrue(ok("/module/updateStatus", status(second.getId(), 30), Boolean.class));
        assertArrayEquals(new String[]{"a"}, codes(ok(byApplication + "&status=20", null, Module[].class)));
        // The application ids go in the body and may include ids with no rows, such as 5; the
        // status parameter still filters.
        assertArrayEquals(new String[]{"b"},
                codes(ok("/module/getByApplications?status=30", List.of(entry.getId(), 5L), Module[].class)));

        // The system-menu status endpoint takes 10, while updateStatus refuses 99.
        assertTrue(ok("/module/updateSystemMenuStatus", status(second.getId(), 10), Boolean.class));
        assertEquals(10, ok("/module/getSystemMenu?id=" + second.getId(), null, Module.class).getStatus());
        refused("/module/updateStatus", status(second.getId(), 99));
    }

    @Test
    void appMenuTakesTheLinkedApplicationsCodeAndMakesItAChild() {
        Application crm = saveApplication(systemId, "crm", 200);
        // The sent code is ignored: the menu takes the linked application's bizCode, and that
        // application's pid becomes the entry's id.
        Module appMenu = saveModule(new Module().setApplicationId(entry.getId()).setCode("any").setName("CRM menu")
                .setBizType(200).setBizId(crm.getId()));

        assertEquals("CRM", appMenu.getCode());
        assertEquals(entry.getId(), ok("/application/getByCode?bizCode=CRM", null, Application.class).getPid());
    }

    @Test
    void refusesIncompleteUnknownAndDuplicateMenus() {
        saveMenu(entry.getId(), "a", null);
        // The first refusal uses a fresh module with no bizType; the rest change this one object
        // through chained setters, each call resetting the previous bad field and breaking a new
        // rule: type 300, unknown linked application 999, unknown application 999, duplicate code
        // a, duplicate name a.
        Module menu = new Module().setApplicationId(entry.getId()).setCode("c").setName("c").setBizType(100);

        refused("/module/save", new Module().setApplicationId(entry.getId()).setCode("c").setName("c"));
        refused("/module/save", menu.setBizType(300));
        refused("/module/save", menu.setBizType(200).setBizId(999L));
        refused("/module/save", menu.setBizType(100).setApplicationId(999L));
        refused("/module/save", menu.setApplicationId(entry.getId()).setCode("a"));
        refused("/module/save", menu.setCode("c").setName("a"));
    }

    @Test
    void menuWithChildMenusCannotBeDeleted() {
        Module parent = saveMenu(entry.getId(), "parent", null);
        Module child = saveMenu(entry.getId(), "child", parent.getId());

        // A menu with a child is refused; deleting the child first frees it.
        refused("/module/deleteSystemMenu?id=" + parent.getId(), null);
        assertTrue(ok("/module/deleteSystemMenu?id=" + child.getId(), null, Boolean.class));
        assertTrue(ok("/module/deleteSystemMenu?id=" + parent.getId(), null, Boolean.class));
        assertEquals(0, ok("/module/getByApplication?applicationId=" + entry.getId(), null, Module[].class).length);
    }
}
