/*
 * Base for the HTTP tests: it starts the application on a random port against a MariaDB test
 * database, empties every table before each case, and offers helpers. call posts JSON with
 * optional headers; ok and refused assert the status and return or check the body; the save
 * helpers post an entity and then look it up again, because save endpoints return only a Boolean.
 */
package com.jalvivik.amc.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalvivik.amc.dto.StatusUpdateDTO;
import com.jalvivik.amc.entity.Application;
import com.jalvivik.amc.entity.Module;
import com.jalvivik.amc.entity.Permission;
import com.jalvivik.amc.entity.Role;
import com.jalvivik.amc.entity.System;

import java.util.Arrays;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Starts the real service on a random port against the test database, with empty tables for
 * each case, and calls it over HTTP.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "spring.datasource.url=jdbc:mariadb://localhost:3306/amc_test?createDatabaseIfNotExist=true")
public abstract class AmcTestBase {
    /**
     * Every table a test may write; a table missing here would keep its rows from one case to the
     * next.
     */
    private static final String[] TABLES = {"amc_system", "amc_application", "amc_module", "amc_permission",
            "amc_role", "amc_role_permission", "amc_client_version", "amc_user_client_record"};

    @Autowired
    protected TestRestTemplate rest;

    @Autowired
    protected JdbcTemplate jdbc;

    @BeforeEach
    void emptyTables() {
        for (String table : TABLES) {
            // TRUNCATE also restarts MariaDB's auto-increment counters, so ids begin again in each
            // case.
            jdbc.execute("TRUNCATE TABLE " + table);
        }
    }

    /**
     * POSTs the body as JSON; headers are given as name, value pairs.
     */
    protected <T> ResponseEntity<T> call(String path, Object body, Class<T> type, String... headers) {
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.setContentType(MediaType.APPLICATION_JSON);
        // Headers come as name, value pairs; an odd count makes headers[i + 1] run past the end
        // and throw.
        for (int i = 0; i < headers.length; i += 2) {
            httpHeaders.add(headers[i], headers[i + 1]);
        }
        // Every request is a POST, even reads, with parameters in the path; TestRestTemplate
        // resolves the relative path against the random port and returns 4xx responses instead of
        // throwing, which refused relies on.
        return rest.exchange(path, HttpMethod.POST, new HttpEntity<>(body, httpHeaders), type);
    }

    protected <T> T ok(String path, Object body, Class<T> type, String... headers) {
        ResponseEntity<T> response = call(path, body, type, headers);
        // The supplier renders the body only when the assertion fails.
        assertEquals(HttpStatus.OK, response.getStatusCode(), () -> String.valueOf(response.getBody()));
        return response.getBody();
    }

    protected void refused(String path, Object body, String... headers) {
        ResponseEntity<String> response = call(path, body, String.class, headers);
        // Only 400 counts as refused; any other error status fails the case.
        assertEquals(HttpStatus.BAD_REQUEST, response.getStatusCode(), response.getBody());
    }

    protected Long saveSystem(String code) {
        // The id is found by listing all systems and matching the code; orElseThrow fails the case
        // when none matches.
        ok("/system/save", new System().setCode(code).setName(code), Boolean.class);
        return Arrays.stream(ok("/system/getAll", null, System[].class))
                .filter(s -> code.equals(s.getCode())).findFirst().orElseThrow().getId();
    }

    protected Application application(Long systemId, String code, int type) {
        // Name equals the code and full name is the code plus " full", which ApplicationTest
        // relies on for its duplicate-name cases; client type is 30 unless a caller changes it.
        return new Application().setSystemId(systemId).setBizCode(code).setName(code)
                .setFullName(code + " full").setType(type).setClientType(30);
    }

    protected Application saveApplication(Long systemId, String code, int type) {
        ok("/application/save", application(systemId, code, type), Boolean.class);
        // Looked up in upper case, since the tests expect the service to store bizCode that way.
        return ok("/application/getByCode?bizCode=" + code.toUpperCase(), null, Application.class);
    }

    protected Module saveModule(Module module, String... headers) {
        ok("/module/save", module, Boolean.class, headers);
        // Matches by name and takes the first hit, so names must differ within one application for
        // the right row to come back.
        return Arrays.stream(ok("/module/getByApplication?applicationId=" + module.getApplicationId(), null, Module[].class, headers))
                .filter(m -> m.getName().equals(module.getName())).findFirst().orElseThrow();
    }

    protected Module saveMenu(Long applicationId, String code, Long pid, String... headers) {
        return saveModule(new Module().setApplicationId(applicationId).setCode(code).setName(code).setBizType(100).setPid(pid), headers);
    }

    protected Permission saveFunction(Long moduleId, String code, String... headers) {
        ok("/permission/save", new Permission().setModuleId(moduleId).setCode(code).setName(code).setType(20), Boolean.class, headers);
        return Arrays.stream(ok("/permission/getByModule?moduleId=" + moduleId, null, Permission[].class, headers))
                .filter(p -> p.getCode().equals(code)).findFirst().orElseThrow();
    }

    protected Role saveRole(Long systemId, String code, String name, int type, String... headers) {
        ok("/role/save", new Role().setSystemId(systemId).setCode(code).setName(name).setType(type), Boolean.class, headers);
        return ok("/role/getRoleByCode?systemId=" + systemId + "&roleCode=" + code, null, Role.class, headers);
    }

    protected static StatusUpdateDTO status(Long id, Integer status) {
        StatusUpdateDTO dto = new StatusUpdateDTO();
        dto.setId(id);
        dto.setStatus(status);
        return dto;
    }

    /**
     * Collects one field into a Set, so order and duplicates are lost; ModuleTest compares arrays
     * where order matters.
     */
    protected static <T> Set<Object> set(T[] rows, Function<T, Object> field) {
        return Arrays.stream(rows).map(field).collect(Collectors.toSet());
    }
}
