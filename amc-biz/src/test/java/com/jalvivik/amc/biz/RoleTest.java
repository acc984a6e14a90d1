/*
 * Drives the role endpoints over HTTP against one system that is saved before each test. The tests
 * cover saving, reading by id or code, status changes, paged keyword search, and validation of
 * system, type and uniqueness. They also check scoping by the X-System-Id and X-Org-Account-Id
 * headers. Results are compared as sets of role codes, taken either from a plain array response or
 * from the "records" of a page.
 */
package com.jalvivik.amc.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.jalvivik.amc.dto.RoleSaveDTO;
import com.jalvivik.amc.entity.Role;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RoleTest extends AmcTestBase {
    private Long systemId;

    @BeforeEach
    void system() {
        systemId = saveSystem("CRM");
    }

    private Set<Object> codes(String path, Object body, String... headers) {
        return set(ok(path, body, Role[].class, headers), Role::getCode);
    }

    /**
     * Takes alternating name and value arguments, so "keywords", "mgr" becomes the entry
     * keywords=mgr; every name must be a String, and an odd number of arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    private JsonNode search(String path, Object... fields) {
        Map<String, Object> query = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            query.put((String) fields[i], fields[i + 1]);
        }
        return ok(path, query, JsonNode.class);
    }

    private static Set<Object> codes(JsonNode page) {
        Set<Object> codes = new HashSet<>();
        page.get("records").forEach(r -> codes.add(r.get("code").asText()));
        return codes;
    }

    @Test
    void savesListsAndUpdatesRoles() {
        Role admin = saveRole(systemId, "admin", "Administrator", 10);
        // A saved role is expected to default to status 20 and pid 0.
        assertEquals(20, admin.getStatus());
        assertEquals(0L, admin.getPid());
        assertTrue(ok("/role/saveOrUpdateSystemRole", new Role().setSystemId(systemId).setCode("sales").setName("Sales").setType(20), Boolean.class));
        Role sales = ok("/role/getRoleByCode?systemId=" + systemId + "&roleCode=sales", null, Role.class);
        assertEquals("Sales", ok("/role/getSystemRole?id=" + sales.getId(), null, Role.class).getName());

        assertTrue(ok("/role/updateStatus", status(sales.getId(), 30), Boolean.class));
        // With sales at status 30, getBySystemId leaves it out, while getAllRoles returns it when
        // asked for status 30 and lists both roles when no status is given.
        assertEquals(Set.of("admin"), codes("/role/getBySystemId?systemId=" + systemId, null));
        assertEquals(Set.of("sales"), codes("/role/getAllRoles", Map.of("status", 30, "systemId", systemId)));
        assertEquals(Set.of("admin", "sales"), codes("/role/getAllRoles", Map.of("systemId", systemId)));
        // Status 99 is refused; setting 20 again brings sales back into getBySystemId.
        refused("/role/updateSystemRoleStatus", status(sales.getId(), 99));
        assertTrue(ok("/role/updateSystemRoleStatus", status(sales.getId(), 20), Boolean.class));
        assertEquals(Set.of("admin", "sales"), codes("/role/getBySystemId?systemId=" + systemId, null));

        ok("/role/saveOrUpdateSystemRole", sales.setName("Sales 2"), Boolean.class);
        assertEquals("Sales 2", ok("/role/getSystemRole?id=" + sales.getId(), null, Role.class).getName());
        assertTrue(ok("/role/deleteSystemRole?id=" + sales.getId(), null, Boolean.class));
        // After deletion, the code lookup answers with an empty body, which is read as null.
        assertNull(ok("/role/getRoleByCode?systemId=" + systemId + "&roleCode=sales", null, Role.class));
    }

    @Test
    void pageSearchMatchesKeywordsAndFilters() {
        saveRole(systemId, "mgr", "Manager", 20);
        saveRole(systemId, "ops", "Operations", 20);
        saveRole(systemId, "admin", "Administrator", 10);
        // The same type and a similar name in another system, so only the systemId filter keeps
        // opsx out of the keyword results.
        saveRole(saveSystem("ERP"), "opsx", "Operations X", 20);

        assertEquals(Set.of("mgr"), codes(search("/role/searchPage", "keywords", "mgr", "systemId", systemId)));
        // "Oper" matches the name rather than the code, and ops is the only match inside this
        // system.
        assertEquals(Set.of("ops"), codes(search("/role/searchSystemRolePage", "keywords", "Oper", "systemId", systemId)));
        assertEquals(Set.of("admin"), codes(search("/role/searchPage", "type", 10)));

        // This system has two type-20 roles and the page size is one, so the total counts both
        // while the second page holds a single record.
        JsonNode secondPage = search("/role/searchPage", "systemId", systemId, "type", 20, "pageNum", 2, "pageSize", 1);
        assertEquals(2, secondPage.get("total").asInt());
        assertEquals(1, secondPage.get("records").size());
        assertEquals(0, search("/role/searchPage", "systemId", systemId, "status", 30).get("total").asInt());
    }

    @Test
    void refusesRolesWithoutSystemOrTypeAndDuplicates() {
        saveRole(systemId, "admin", "Administrator", 10);
        // Refused in turn: an unknown system, no system, type 30, and a duplicate code or a
        // duplicate name within the same system.
        refused("/role/save", new Role().setSystemId(999L).setCode("a").setName("a").setType(10));
        refused("/role/save", new Role().setCode("a").setName("a").setType(10));
        refused("/role/save", new Role().setSystemId(systemId).setCode("a").setName("a").setType(30));
        refused("/role/save", new Role().setSystemId(systemId).setCode("admin").setName("a").setType(10));
        refused("/role/save", new Role().setSystemId(systemId).setCode("a").setName("Administrator").setType(10));

        // Code and name only have to be unique within one system.
        assertEquals("admin", saveRole(saveSystem("ERP"), "admin", "Administrator", 10).getCode());
    }

    @Test
    void savesARoleFromTheDtoUnderTheSignedInSystem() {
        RoleSaveDTO dto = new RoleSaveDTO();
        dto.setCode("ops");
        dto.setName("Operations");
        dto.setType(20);
        // The system comes from the X-System-Id header, not from the body.
        Role saved = ok("/role/saveOrUpdate", dto, Role.class, "X-System-Id", systemId.toString());
        assertNotNull(saved.getId());
        assertEquals(systemId, saved.getSystemId());
        assertEquals(0L, saved.getPid());
        assertEquals(saved.getId(), ok("/role/getRoleByCode?systemId=" + systemId + "&roleCode=ops", null, Role.class).getId());

        dto.setCode("other");
        dto.setName("Other");
        // The same dto with a new code and name but no X-System-Id header is refused.
        refused("/role/saveOrUpdate", dto);
    }

    @Test
    void listsTheRolesOfOneOrgAccountAndSystem() {
        saveRole(systemId, "a", "A", 20, "X-Org-Account-Id", "1");
        saveRole(systemId, "b", "B", 20, "X-Org-Account-Id", "2");
        saveRole(saveSystem("ERP"), "c", "C", 20, "X-Org-Account-Id", "1");

        // Org account 1 has roles a and c, but only a belongs to this system.
        assertEquals(Set.of("a"), codes("/role/getAllRolesByOrgAccount?orgAccountId=1&systemId=" + systemId, null));
        // With an empty filter, the X-Org-Account-Id header alone limits the listing to org
        // account 2.
        assertEquals(Set.of("b"), codes("/role/getAllRoles", Map.of(), "X-Org-Account-Id", "2"));
    }
}
