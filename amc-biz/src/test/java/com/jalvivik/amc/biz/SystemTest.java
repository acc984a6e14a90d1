/*
 * Checks that systems are saved with a default type and listed, and that a system's template org
 * account id is returned only when one is set. It also checks that code and name are each unique,
 * except against the system's own row when it is updated.
 */
package com.jalvivik.amc.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvivik.amc.entity.System;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class SystemTest extends AmcTestBase {

    static System system(String code, String name, Long defaultOrgAccountId) {
        return new System().setCode(code).setName(name).setDefaultOrgAccountId(defaultOrgAccountId);
    }

    @Test
    void savesListsAndGivesTheTemplateOrgAccount() {
        assertTrue(ok("/system/save", system("CRM", "Customers", 77L), Boolean.class));
        assertTrue(ok("/system/save", system("ERP", "Resources", null).setType(20), Boolean.class));

        Map<String, System> byCode = Arrays.stream(ok("/system/getAll", null, System[].class))
                .collect(Collectors.toMap(System::getCode, Function.identity()));
        assertEquals(2, byCode.size());
        System crm = byCode.get("CRM");
        // CRM was saved without a type and is expected back with type 10.
        assertEquals(10, crm.getType());
        assertEquals(20, byCode.get("ERP").getType());

        assertEquals(77L, ok("/system/getSystemTempOrgAccountId?systemId=" + crm.getId(), null, Long.class));
        // ERP has no default org account id, so this lookup is refused.
        refused("/system/getSystemTempOrgAccountId?systemId=" + byCode.get("ERP").getId(), null);
    }

    @Test
    void codeAndNameAreUniqueExceptForTheSystemItself() {
        ok("/system/save", system("CRM", "Customers", null), Boolean.class);
        refused("/system/save", system("CRM", "Other", null));
        refused("/system/save", system("OTHER", "Customers", null));
        // A missing code is refused as well.
        refused("/system/save", system(null, "Nameless", null));

        // Takes the first row, on the assumption that CRM is the only system listed.
        System crm = ok("/system/getAll", null, System[].class)[0];
        assertTrue(ok("/system/save", crm.setName("Customers 2"), Boolean.class));
        assertEquals("Customers 2", ok("/system/getAll", null, System[].class)[0].getName());
    }
}
