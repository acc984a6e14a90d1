/*
 * Exercises the role-permission endpoints against one system that has two applications, a menu, an
 * application-type module and one function, all rebuilt before each test. Grants are compared as
 * sets of "type:moduleId:permissionId" strings, so the order of the rows makes no difference. The
 * tests cover a full save read back three ways, partial saves that each replace one kind of grant,
 * and refused saves that must leave earlier grants untouched.
 */
package com.jalvivik.amc.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvivik.amc.dto.RolePermissionSaveDTO;
import com.jalvivik.amc.entity.Application;
import com.jalvivik.amc.entity.Module;
import com.jalvivik.amc.entity.Permission;
import com.jalvivik.amc.entity.Role;
import com.jalvivik.amc.entity.RolePermission;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RolePermissionTest extends AmcTestBase {
    private Application entry;
    private Module menu;
    private Module appMenu;
    private Permission add;
    private Role role;

    @BeforeEach
    void grantables() {
        Long systemId = saveSystem("CRM");
        entry = saveApplication(systemId, "entry", 100);
        Application crm = saveApplication(systemId, "crm", 200);
        menu = saveMenu(entry.getId(), "orders", null);
        // A module of entry with bizType 200 whose bizId points at the crm application; grants on
        // it are expected back with type 20, while grants on the plain menu come back with type
        // 10.
        appMenu = saveModule(new Module().setApplicationId(entry.getId()).setCode("any").setName("CRM").setBizType(200).setBizId(crm.getId()));
        add = saveFunction(menu.getId(), "add");
        role = saveRole(systemId, "admin", "Administrator", 10);
    }

    /** Each grant as "type:moduleId:permissionId". */
    private Set<Object> grants(String path, Object body) {
        // Each row is reduced to a string so that assertEquals compares whole grant sets.
        return set(ok(path, body, RolePermission[].class), g -> g.getType() + ":" + g.getModuleId() + ":" + g.getPermissionId());
    }

    private String grant(int type, Module module, Permission function) {
        // A null function yields "…:null", which is how a module grant without a permission id
        // prints in grants.
        return type + ":" + module.getId() + ":" + (function == null ? null : function.getId());
    }

    @Test
    void savesAndReadsRoleGrants() {
        assertTrue(ok("/rolePermission/saveRolePermissions",
                new RolePermissionSaveDTO(role.getId(), List.of(menu.getId(), appMenu.getId()), List.of(add.getId())), Boolean.class));

        // Modules become grants with no permission, and each function becomes a type 30 grant on
        // the menu that owns it.
        Set<Object> all = Set.of(grant(10, menu, null), grant(20, appMenu, null), grant(30, menu, add));
        assertEquals(all, grants("/rolePermission/getByRole?roleId=" + role.getId(), null));
        assertEquals(all, grants("/rolePermission/getByRoles", List.of(role.getId())));
        assertEquals(all, grants("/rolePermission/getByApplication?application=" + entry.getId(), null));
        // Even the appMenu grant, whose module points at crm, is expected to carry entry's id,
        // because entry is the application that owns the module.
        assertEquals(Set.of(entry.getId()), set(ok("/rolePermission/getByRole?roleId=" + role.getId(), null, RolePermission[].class),
                RolePermission::getApplicationId));
    }

    @Test
    void savingAgainReplacesTheGrantsOfThatKind() {
        ok("/rolePermission/saveRolePermissions", new RolePermissionSaveDTO(role.getId(), List.of(menu.getId()), List.of(add.getId())), Boolean.class);
        String byRole = "/rolePermission/getByRole?roleId=" + role.getId();

        assertTrue(ok("/rolePermission/saveRoleModules?roleId=" + role.getId(), List.of(appMenu.getId()), Boolean.class));
        // Saving modules alone drops the earlier menu grant but keeps the function grant.
        assertEquals(Set.of(grant(20, appMenu, null), grant(30, menu, add)), grants(byRole, null));

        assertTrue(ok("/rolePermission/saveApplicationRoleModules?roleId=" + role.getId() + "&applicationId=" + entry.getId(),
                List.of(menu.getId()), Boolean.class));
        // The application-scoped save replaces entry's module grants, so the appMenu grant goes
        // and the menu grant comes back.
        assertEquals(Set.of(grant(10, menu, null), grant(30, menu, add)), grants(byRole, null));

        Permission remove = saveFunction(menu.getId(), "remove");
        assertTrue(ok("/rolePermission/saveRoleModuleFunctions?roleId=" + role.getId(), List.of(remove.getId()), Boolean.class));
        assertEquals(Set.of(grant(10, menu, null), grant(30, menu, remove)), grants(byRole, null));

        // A full save with null functions clears the function grants as well as replacing the
        // modules.
        ok("/rolePermission/saveRolePermissions", new RolePermissionSaveDTO(role.getId(), List.of(appMenu.getId()), null), Boolean.class);
        assertEquals(Set.of(grant(20, appMenu, null)), grants(byRole, null));
    }

    @Test
    void emptyListsOrUnknownMenusAreRefusedWithFalseAndKeepTheGrants() {
        ok("/rolePermission/saveRoleModules?roleId=" + role.getId(), List.of(menu.getId()), Boolean.class);
        // Each empty list, and the unknown module id 999, must answer false rather than fail, and
        // none of them may remove the menu grant saved first.
        assertFalse(ok("/rolePermission/saveRoleModules?roleId=" + role.getId(), List.of(), Boolean.class));
        assertFalse(ok("/rolePermission/saveApplicationRoleModules?roleId=" + role.getId() + "&applicationId=" + entry.getId(),
                List.of(), Boolean.class));
        assertFalse(ok("/rolePermission/saveRoleModuleFunctions?roleId=" + role.getId(), List.of(), Boolean.class));
        assertFalse(ok("/rolePermission/saveApplicationRoleModules?roleId=" + role.getId() + "&applicationId=" + entry.getId(),
                List.of(999L), Boolean.class));
        assertEquals(Set.of(grant(10, menu, null)), grants("/rolePermission/getByRole?roleId=" + role.getId(), null));
    }
}
