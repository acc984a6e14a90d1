/*
 * Checks the init endpoint that copies one org account's roles, menus, functions and grants into
 * another. Each case first builds a template in org account 1: an admin role with a child role, a
 * root menu with a leaf menu, a function on the leaf and a grant of leaf and function to the
 * child. A copy must get new ids, record each source id in initId, remap parent and link ids to
 * the copies, add nothing when repeated, and write nothing when refused.
 */
package com.jalvivik.amc.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvivik.amc.dto.RolePermissionSaveDTO;
import com.jalvivik.amc.entity.Application;
import com.jalvivik.amc.entity.Module;
import com.jalvivik.amc.entity.Permission;
import com.jalvivik.amc.entity.Role;
import com.jalvivik.amc.entity.RolePermission;
import com.jalvivik.mscore.base.entity.BaseEntity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AmcInitTest extends AmcTestBase {
    /**
     * Header pairs for call: org account 1 holds the template and 2 receives the copy.
     */
    private static final String[] TEMPLATE = {"X-Org-Account-Id", "1"};
    private static final String[] COPY = {"X-Org-Account-Id", "2"};

    private Long systemId;
    private Application entry;
    private Role admin;
    private Role child;
    private Module root;
    private Module leaf;
    private Permission add;

    /**
     * Runs after AmcTestBase.emptyTables, since JUnit runs a superclass's BeforeEach methods
     * first, so the counts below start from this template alone: 2 roles, 2 menus, 1 function and
     * 2 grants.
     */
    @BeforeEach
    void template() {
        systemId = saveSystem("CRM");
        entry = saveApplication(systemId, "entry", 100);
        admin = saveRole(systemId, "admin", "Admin", 10, TEMPLATE);
        // Saved directly rather than through saveRole because the child needs pid set to the admin
        // role; the endpoint returns only a Boolean, so the row is fetched again by code.
        ok("/role/save", new Role().setSystemId(systemId).setPid(admin.getId()).setCode("child").setName("Child").setType(20),
                Boolean.class, TEMPLATE);
        child = ok("/role/getRoleByCode?systemId=" + systemId + "&roleCode=child", null, Role.class, TEMPLATE);
        root = saveMenu(entry.getId(), "root", null, TEMPLATE);
        leaf = saveMenu(entry.getId(), "leaf", root.getId(), TEMPLATE);
        add = saveFunction(leaf.getId(), "add", TEMPLATE);
        ok("/rolePermission/saveRolePermissions", new RolePermissionSaveDTO(child.getId(), List.of(leaf.getId()), List.of(add.getId())),
                Boolean.class, TEMPLATE);
    }

    /**
     * Keys rows by the template row each copy came from; Collectors.toMap throws when two rows
     * share a key, so a duplicated copy fails here.
     */
    private static <T extends BaseEntity> Map<Long, T> byInitId(T[] rows, Function<T, Long> initId) {
        return Arrays.stream(rows).collect(Collectors.toMap(initId, r -> r));
    }

    /** Rows of roles, menus, functions and grants, in that order. */
    private List<Integer> counts() {
        return Stream.of("amc_role", "amc_module", "amc_permission", "amc_role_permission")
                .map(table -> jdbc.queryForObject("SELECT COUNT(*) FROM " + table, Integer.class))
                .collect(Collectors.toList());
    }

    @Test
    void copiesTheTemplateOrgAccountWithNewIdsAndRemappedLinks() {
        Long targetSystem = saveSystem("ERP");
        String init = "/init/doAmcInit?fromOrgAccountId=1&toOrgAccountId=2";
        // Only X-System-Id is sent; the org accounts go in the query, and the copied roles are
        // expected to take this target system.
        assertTrue(ok(init, null, Boolean.class, "X-System-Id", targetSystem.toString()));

        Map<Long, Role> roles = byInitId(ok("/role/getAllRoles", Map.of(), Role[].class, COPY), Role::getInitId);
        assertEquals(2, roles.size());
        Role adminCopy = roles.get(admin.getId());
        Role childCopy = roles.get(child.getId());
        assertEquals(adminCopy.getId(), childCopy.getPid());
        // The copied top-level role keeps pid 0 instead of being remapped.
        assertEquals(0L, adminCopy.getPid());
        assertEquals(targetSystem, childCopy.getSystemId());
        assertEquals(2L, childCopy.getOrgAccountId());

        Map<Long, Module> modules = byInitId(ok("/module/getByApplication?applicationId=" + entry.getId(), null, Module[].class, COPY),
                Module::getInitId);
        Module leafCopy = modules.get(leaf.getId());
        assertEquals(modules.get(root.getId()).getId(), leafCopy.getPid());

        Permission addCopy = ok("/permission/getByModule?moduleId=" + leafCopy.getId(), null, Permission[].class, COPY)[0];
        assertEquals(add.getId(), addCopy.getInitId());

        RolePermission[] grants = ok("/rolePermission/getByRole?roleId=" + childCopy.getId(), null, RolePermission[].class, COPY);
        assertEquals(2, grants.length);
        for (RolePermission grant : grants) {
            assertEquals(leafCopy.getId(), grant.getModuleId());
            assertEquals(2L, grant.getOrgAccountId());
        }
        assertEquals(1, Arrays.stream(grants).filter(g -> addCopy.getId().equals(g.getPermissionId())).count());
        // The template rows stay in org account 1.
        assertEquals(1, ok("/role/getAllRoles", Map.of(), Role[].class, TEMPLATE)[0].getOrgAccountId());

        // A second identical run must succeed and add nothing: 2 template plus 2 copied roles, 2
        // plus 2 menus, 1 plus 1 function and 2 plus 2 grants.
        assertTrue(ok(init, null, Boolean.class, "X-System-Id", targetSystem.toString()));
        assertEquals(List.of(4, 4, 2, 4), counts());
    }

    @Test
    void aMenuMadeInTheTargetOrgAccountItselfDoesNotStopTheCopy() {
        // Adds a menu owned by org account 2 with no initId, as if it had been made there
        // directly.
        jdbc.update("INSERT INTO amc_module (id, application_id, code, name, biz_type, pid, init_id, org_account_id) "
                + "VALUES (5, ?, 'own', 'Own', 100, 0, NULL, 2)", entry.getId());
        assertTrue(ok("/init/doAmcInit?fromOrgAccountId=1&toOrgAccountId=2", null, Boolean.class, "X-System-Id", systemId.toString()));
        // The copy still runs; only the module count grows by that extra row, from 4 to 5.
        assertEquals(List.of(4, 5, 2, 4), counts());
    }

    @Test
    void refusesTheSameOrgAccountOrNoSystemAndWritesNothing() {
        refused("/init/doAmcInit?fromOrgAccountId=1&toOrgAccountId=1", null, "X-System-Id", systemId.toString());
        // No X-System-Id header is sent here.
        refused("/init/doAmcInit?fromOrgAccountId=1&toOrgAccountId=2", null);
        // Both refusals leave the template counts unchanged.
        assertEquals(List.of(2, 2, 1, 2), counts());
    }
}
