/*
 * Checks that a reported client version is recorded as one row per account in
 * amc_user_client_record, keyed by the X-Account-Id header, and that blank inputs are refused. The
 * rows are read back straight from the table with JDBC.
 */
package com.jalvivik.amc.biz;

import static com.jalvivik.amc.biz.ClientVersionTest.query;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvivik.amc.entity.AmcClientVersion;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class UserClientRecordTest extends AmcTestBase {
    private static final String PATH = "/userClientRecord/updateUserClientVersion";

    @Test
    void recordsTheVersionTheSignedInAccountRuns() {
        // Registers com.crm with application 7 so that a record for that package can pick up the
        // application id.
        ok("/clientVersion/save", new AmcClientVersion().setType("20").setPackageName("com.crm")
                .setClientVersion("1.0.0").setState(10).setApplicationId(7L), Boolean.class);

        assertTrue(ok(PATH, query("com.crm", "20", "0.9.0"), Boolean.class, "X-Account-Id", "42"));
        // A second report from account 42 updates its existing row rather than adding a new one.
        assertTrue(ok(PATH, query("com.crm", "20", "1.0.0"), Boolean.class, "X-Account-Id", "42"));
        assertTrue(ok(PATH, query("com.other", "20", "2.0.0"), Boolean.class, "X-Account-Id", "43"));

        List<Map<String, Object>> rows = jdbc.queryForList(
                "SELECT user_id, client_version, application_id FROM amc_user_client_record ORDER BY user_id");
        assertEquals(2, rows.size());
        // values() follows the column order of the SELECT, so each row compares as [user_id,
        // client_version, application_id]; com.other has no registered version and therefore no
        // application id.
        assertEquals(Arrays.asList(42L, "1.0.0", 7L), Arrays.asList(rows.get(0).values().toArray()));
        assertEquals(Arrays.asList(43L, "2.0.0", null), Arrays.asList(rows.get(1).values().toArray()));
    }

    @Test
    void updatesTheNewestOfSeveralRecords() {
        jdbc.update("INSERT INTO amc_user_client_record (id, create_time, user_id, type_, package_name, client_version) "
                + "VALUES (1, '2026-01-01', 42, '20', 'com.crm', '0.8.0'), (2, '2026-02-01', 42, '20', 'com.crm', '0.9.0')");
        // Of the two rows for the same account and package, only the one with the later
        // create_time, id 2, is expected to change.
        assertTrue(ok(PATH, query("com.crm", "20", "1.0.0"), Boolean.class, "X-Account-Id", "42"));
        assertEquals(List.of("0.8.0", "1.0.0"),
                jdbc.queryForList("SELECT client_version FROM amc_user_client_record ORDER BY id", String.class));
    }

    @Test
    void blankFieldsAreRefused() {
        refused(PATH, query("com.crm", "20", " "), "X-Account-Id", "42");
        refused(PATH, query("", "20", "1.0.0"), "X-Account-Id", "42");
        refused(PATH, query("com.crm", null, "1.0.0"), "X-Account-Id", "42");
    }
}
