package com.jalvivik.amc.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
    private static final String[] TABLES = {"amc_system", "amc_application", "amc_module", "amc_permission",
            "amc_role", "amc_role_permission", "amc_client_version", "amc_user_client_record"};

    @Autowired
    protected TestRestTemplate rest;

    @Autowired
    protected JdbcTemplate jdbc;

    @BeforeEach
    void emptyTables() {
        for (String table : TABLES) {
            jdbc.execute("TRUNCATE TABLE " + table);
        }
    }

    /**
     * POSTs the body as JSON; headers are given as name, value pairs.
     */
    protected <T> ResponseEntity<T> call(String path, Object body, Class<T> type, String... headers) {
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.setContentType(MediaType.APPLICATION_JSON);
        for (int i = 0; i < headers.length; i += 2) {
            httpHeaders.add(headers[i], headers[i + 1]);
        }
        return rest.exchange(path, HttpMethod.POST, new HttpEntity<>(body, httpHeaders), type);
    }

    protected <T> T ok(String path, Object body, Class<T> type, String... headers) {
        ResponseEntity<T> response = call(path, body, type, headers);
        assertEquals(HttpStatus.OK, response.getStatusCode(), () -> String.valueOf(response.getBody()));
        return response.getBody();
    }

    protected void refused(String path, Object body, String... headers) {
        ResponseEntity<String> response = call(path, body, String.class, headers);
        assertEquals(HttpStatus.BAD_REQUEST, response.getStatusCode(), response.getBody());
    }
}
