/*
 * Starts the AMC service on a random port and runs the example client against it, checking that a
 * saved system reads back. It then points a client at a port where nothing listens and expects the
 * fallback answers. The test needs MariaDB on localhost:3306. Each client context runs the
 * example's startup calls before the test gets its beans.
 */
package com.jalvivik.amc.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvivik.amc.api.ApplicationApi;
import com.jalvivik.amc.api.SystemApi;
import com.jalvivik.amc.biz.AmcApplication;
import com.jalvivik.amc.entity.System;

import java.net.ServerSocket;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The example's Feign clients against the real service on a random port, then against a port where
 * nothing listens.
 */
class AmcClientTest {

    private static ConfigurableApplicationContext consumer(String url) {
        // The URL is passed as an option so that the four plain arguments stay the runner's
        // inputs.
        return AmcExample.builder().run("--amc.url=" + url, "CRM", "com.crm", "20", "1.0.0");
    }

    @Test
    void clientsReachTheServiceAndFallBackWhenItIsDown() throws Exception {
        try (ConfigurableApplicationContext amc = new SpringApplicationBuilder(AmcApplication.class).run("--server.port=0",
                "--spring.datasource.url=jdbc:mariadb://localhost:3306/amc_test?createDatabaseIfNotExist=true")) {
            // Emptying amc_system first makes getAll return only the system saved below.
            amc.getBean(JdbcTemplate.class).execute("TRUNCATE TABLE amc_system");
            // Port 0 makes the server pick a free port, which it publishes as local.server.port.
            try (ConfigurableApplicationContext client = consumer("http://localhost:" + amc.getEnvironment().getProperty("local.server.port"))) {
                SystemApi systems = client.getBean(SystemApi.class);
                assertTrue(systems.save(new System().setCode("CRM").setName("Customers")));
                assertEquals(List.of("CRM"), systems.getAll().stream().map(System::getCode).collect(Collectors.toList()));
            }
        }

        int idlePort;
        // Opens and closes a socket on a free port so that the port is most likely idle when the
        // client calls it.
        try (ServerSocket socket = new ServerSocket(0)) {
            idlePort = socket.getLocalPort();
        }
        try (ConfigurableApplicationContext client = consumer("http://localhost:" + idlePort)) {
            SystemApi systems = client.getBean(SystemApi.class);
            // With no service reachable, the calls answer with an empty list, false for the save
            // and null for the application.
            assertEquals(List.of(), systems.getAll());
            assertFalse(systems.save(new System().setCode("CRM").setName("Customers")));
            assertNull(client.getBean(ApplicationApi.class).getByCode("CRM"));
        }
    }
}
