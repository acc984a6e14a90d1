/*
 * Saves and reads system records. saveOrUpdate requires a code and a name, checks that each is
 * unique across all systems, and fills in a default type. The other methods list every system or
 * look up a system's default template org account.
 */
package com.jalvivik.amc.biz.service.impl;

import com.jalvivik.amc.biz.mapper.SystemMapper;
import com.jalvivik.amc.biz.service.SystemService;
import com.jalvivik.amc.enums.SystemType;
import com.jalvivik.mscore.base.service.impl.JalvivikBaseServiceImpl;
import com.jalvivik.mscore.util.AssertUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SystemServiceImpl extends JalvivikBaseServiceImpl<SystemMapper, com.jalvivik.amc.entity.System> implements SystemService {

    @Override
    public boolean saveOrUpdate(com.jalvivik.amc.entity.System entity) {
        AssertUtil.notNull(entity.getCode(), "系统代码不能为空");
        AssertUtil.notNull(entity.getName(), "系统名称不能为空");

        this.checkCode(entity);
        this.checkName(entity);

        Integer type = entity.getType();
        // A null or non-positive type becomes PLATFORM_SYSTEM, set only after the uniqueness
        // checks have passed.
        boolean hasType = type != null && type > 0;
        if (!hasType) {
            entity.setType(SystemType.PLATFORM_SYSTEM.getCode());
        }

        return super.saveOrUpdate(entity);
    }

    /**
     * Unlike role codes, system codes and names are checked with no scope field, so each must be
     * unique across every system.
     */
    private void checkCode(com.jalvivik.amc.entity.System entity) {
        List<String> fields = new ArrayList<>(2);
        List<Object> values = new ArrayList<>(2);

        fields.add("code");
        values.add(entity.getCode());
        this.validateExists(entity.getId(), fields, values, "代码重复");
    }

    private void checkName(com.jalvivik.amc.entity.System entity) {
        List<String> fields = new ArrayList<>(2);
        List<Object> values = new ArrayList<>(2);

        fields.add("name");
        values.add(entity.getName());
        this.validateExists(entity.getId(), fields, values, "名称重复");
    }

    @Override
    public List<com.jalvivik.amc.entity.System> getAll() {
        QueryWrapper<com.jalvivik.amc.entity.System> queryWrapper = new QueryWrapper<>();
        return baseMapper.selectList(queryWrapper);
    }

    /**
     * Fails when the system is missing or has no default org account above zero; the error message
     * names the system.
     */
    @Override
    public Long getSystemTempOrgAccountId(Long systemId) {
        com.jalvivik.amc.entity.System system = getById(systemId);
        AssertUtil.notNull(system, "系统信息不存在或者已经删除");

        Long defaultOrgAccountId = system.getDefaultOrgAccountId();
        AssertUtil.gtZero(defaultOrgAccountId, "系统[" + system.getName() + "]没有配置默认模板组织账号");
        return defaultOrgAccountId;
    }
}
