/*
 * Stand-in for the maker's com.jalvivik.mscore framework, which no registry serves:
 * a small replacement holding only the members AMC calls.
 */
package com.jalvivik.mscore.context;

import com.jalvivik.mscore.util.StringUtil;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * Stands in for the sign-in gateway: reads the signed-in account, org account and system from the
 * request headers into {@link RequestContextHolder} for one request, and clears them after it.
 */
@Component
public class SignInHeaderFilter extends OncePerRequestFilter {

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        RequestContextHolder.set(header(request, "X-Account-Id"), header(request, "X-Org-Account-Id"),
                header(request, "X-System-Id"));
        try {
            chain.doFilter(request, response);
        } finally {
            RequestContextHolder.clear();
        }
    }

    private static Long header(HttpServletRequest request, String name) {
        String value = request.getHeader(name);
        return StringUtil.isBlank(value) ? null : Long.valueOf(value.trim());
    }
}
