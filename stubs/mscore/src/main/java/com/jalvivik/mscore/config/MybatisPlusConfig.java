/*
 * Stand-in for the maker's com.jalvivik.mscore framework, which no registry serves:
 * a small replacement holding only the members AMC calls.
 */
package com.jalvivik.mscore.config;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.handler.TenantLineHandler;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.TenantLineInnerInterceptor;
import com.jalvivik.mscore.context.RequestContextHolder;

import java.time.LocalDateTime;
import java.util.Set;

import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.LongValue;
import org.apache.ibatis.reflection.MetaObject;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Org-account scoping of the tenant tables, pagination for selectPage, and the creation time of
 * inserted rows.
 */
@Configuration
public class MybatisPlusConfig {

    /**
     * While an org account is bound to the request, reads of the tenant tables are limited to it
     * and inserts into them stamp it; with none bound, nothing is filtered.
     */
    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor(@Value("${mscore.tenant.column}") String column,
                                                         @Value("${mscore.tenant.tables}") Set<String> tables) {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        interceptor.addInnerInterceptor(new TenantLineInnerInterceptor(new TenantLineHandler() {
            @Override
            public Expression getTenantId() {
                return new LongValue(RequestContextHolder.getOrgAccountId());
            }

            @Override
            public String getTenantIdColumn() {
                return column;
            }

            @Override
            public boolean ignoreTable(String tableName) {
                return RequestContextHolder.getOrgAccountId() == null || !tables.contains(tableName);
            }
        }));
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor());
        return interceptor;
    }

    @Bean
    public MetaObjectHandler createTimeHandler() {
        return new MetaObjectHandler() {
            @Override
            public void insertFill(MetaObject metaObject) {
                strictInsertFill(metaObject, "createTime", LocalDateTime.class, LocalDateTime.now());
            }

            @Override
            public void updateFill(MetaObject metaObject) {
            }
        };
    }
}
