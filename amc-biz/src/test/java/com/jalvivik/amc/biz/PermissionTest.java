/*
 * Checks the function endpoints on one menu, orders, of an entry application: saving, lists by
 * module and by application with status filters, status updates, deletion, and code uniqueness per
 * menu.
 */
package com.jalvivik.amc.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvivik.amc.entity.Application;
import com.jalvivik.amc.entity.Module;
import com.jalvivik.amc.entity.Permission;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PermissionTest extends AmcTestBase {
    private Application entry;
    private Module menu;

    @BeforeEach
    void menu() {
        entry = saveApplication(saveSystem("CRM"), "entry", 100);
        menu = saveMenu(entry.getId(), "orders", null);
    }

    private Set<Object> codes(String path, Object body) {
        return set(ok(path, body, Permission[].class), Permission::getCode);
    }

    @Test
    void savesFunctionsUnderTheirMenuAndFiltersByStatus() {
        // The sent application id 999 and status 30 are expected to be replaced by the menu's
        // application and status 20.
        ok("/permission/save", new Permission().setModuleId(menu.getId()).setApplicationId(999L)
                .setCode("add").setName("Add").setType(20).setStatus(30), Boolean.class);
        Permission add = ok("/permission/getByModule?moduleId=" + menu.getId(), null, Permission[].class)[0];
        assertEquals(entry.getId(), add.getApplicationId());
        assertEquals(20, add.getStatus());
        Permission remove = saveFunction(menu.getId(), "remove");

        assertTrue(ok("/permission/updateStatus", status(remove.getId(), 30), Boolean.class));

        // Without a status both functions are listed; status=20 leaves only add, since remove is
        // now 30.
        String module = "/permission/getSystemPermissionsByModule?moduleId=" + menu.getId();
        assertEquals(Set.of("add", "remove"), codes(module, null));
        assertEquals(Set.of("add"), codes(module + "&status=20", null));
        assertEquals(Set.of("add", "remove"), codes("/permission/getByApplication?applicationId=" + entry.getId(), null));
        assertEquals(Set.of("add", "remove"), codes("/permission/getSystemPermissionsByApplication?applicationId=" + entry.getId(), null));
        // The application ids go in the body; an empty list returns an empty array instead of
        // being refused.
        assertEquals(Set.of("remove"), codes("/permission/getByApplications?status=30", List.of(entry.getId())));
        assertEquals(Set.of(), codes("/permission/getByApplications", List.of()));

        // The system endpoint sets status back to 20, while updateStatus refuses 99.
        assertTrue(ok("/permission/updateSystemPermissionStatus", status(remove.getId(), 20), Boolean.class));
        assertEquals(20, ok("/permission/getSystemPermission?id=" + remove.getId(), null, Permission.class).getStatus());
        refused("/permission/updateStatus", status(remove.getId(), 99));

        // Deleting add leaves only remove under the menu.
        assertTrue(ok("/permission/deleteSystemPermission?id=" + add.getId(), null, Boolean.class));
        assertEquals(Set.of("remove"), codes("/permission/getByModule?moduleId=" + menu.getId(), null));
    }

    @Test
    void codeIsUniqueInItsMenuAndTheMenuMustExist() {
        saveFunction(menu.getId(), "add");
        // A repeated code in the same menu is refused even with a new name, and so is a menu id
        // with no row.
        refused("/permission/save", new Permission().setModuleId(menu.getId()).setCode("add").setName("Other").setType(20));
        refused("/permission/save", new Permission().setModuleId(999L).setCode("x").setName("x").setType(20));

        Module other = saveMenu(entry.getId(), "invoices", null);
        // The same code is accepted under a different menu.
        assertEquals("add", saveFunction(other.getId(), "add").getCode());
    }
}
