/*
 * Starts a Spring Boot client with no datasource, which scans for components only in the amc
 * hystrix package and takes its Feign clients from the amc api package. On startup it prints the
 * results of three AMC calls built from the command-line arguments.
 */
package com.jalvivik.amc.example;

import com.jalvivik.amc.api.AmcClientVersionApi;
import com.jalvivik.amc.api.ApplicationApi;
import com.jalvivik.amc.api.SystemApi;
import com.jalvivik.amc.dto.ClientVersionQueryDto;

import java.util.List;

import org.springframework.boot.ApplicationRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;

/**
 * A consumer service calling AMC through the Feign clients of amc-api; the fallbacks answer when
 * AMC cannot be reached. Arguments: application code, client package name, client type, client
 * version.
 */
@SpringBootApplication(scanBasePackages = "com.jalvivik.amc.hystrix", exclude = DataSourceAutoConfiguration.class)
@EnableFeignClients(basePackages = "com.jalvivik.amc.api")
public class AmcExample {

    public static void main(String[] args) {
        // The exit code comes from SpringApplication.exit, which closes the context after the
        // runner has finished.
        System.exit(SpringApplication.exit(builder().run(args)));
    }

    static SpringApplicationBuilder builder() {
        // Reads amc-example configuration files instead of application ones; the test starts its
        // clients through this builder as well.
        return new SpringApplicationBuilder(AmcExample.class).properties("spring.config.name=amc-example");
    }

    @Bean
    ApplicationRunner callAmc(SystemApi systemApi, ApplicationApi applicationApi, AmcClientVersionApi clientVersionApi) {
        return arguments -> {
            // Option arguments such as --amc.url are not in this list, so indexes 0 to 3 hold the
            // application code, package, type and version; fewer than four plain arguments throws
            // IndexOutOfBoundsException.
            List<String> args = arguments.getNonOptionArgs();
            ClientVersionQueryDto query = new ClientVersionQueryDto();
            query.setPackageName(args.get(1));
            query.setType(args.get(2));
            query.setVersion(args.get(3));
            System.out.println("systems: " + systemApi.getAll());
            System.out.println("application " + args.get(0) + ": " + applicationApi.getByCode(args.get(0)));
            System.out.println("update for " + args.get(1) + " " + args.get(3) + ": " + clientVersionApi.checkVersion(query));
        };
    }
}
