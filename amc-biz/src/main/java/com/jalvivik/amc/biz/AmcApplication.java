package com.jalvivik.amc.biz;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Starts the AMC service: its controllers, services and mappers, and the mscore framework parts.
 */
@SpringBootApplication(scanBasePackages = {"com.jalvivik.amc.biz", "com.jalvivik.mscore"})
@MapperScan("com.jalvivik.amc.biz.mapper")
public class AmcApplication {
    public static void main(String[] args) {
        // Command-line arguments are passed on, so Spring Boot can read configuration overrides
        // from them.
        SpringApplication.run(AmcApplication.class, args);
    }
}
