/*
 * Manages roles, each tied to a system, covering filtered and paged queries, status changes and a
 * validated save. saveOrUpdate is the main write path: it checks the required fields and the role
 * type, confirms the system exists through SystemService, and enforces code and name uniqueness
 * within that system. It then fills defaults for new roles. saveOrUpdateFromDTO and
 * saveOrUpdateSystemRole funnel into it, while the other system-role methods delegate to the plain
 * queries.
 */
package com.jalvivik.amc.biz.service.impl;

import com.jalvivik.amc.api.ApplicationApi;
import com.jalvivik.amc.biz.mapper.RoleMapper;
import com.jalvivik.amc.biz.service.RoleService;
import com.jalvivik.amc.biz.service.SystemService;
import com.jalvivik.amc.dto.RolePageQueryDTO;
import com.jalvivik.amc.dto.RoleQueryDTO;
import com.jalvivik.amc.dto.RoleSaveDTO;
import com.jalvivik.amc.dto.StatusUpdateDTO;
import com.jalvivik.amc.entity.Role;
import com.jalvivik.amc.enums.DataStatus;
import com.jalvivik.amc.enums.RoleType;
import com.jalvivik.mscore.base.service.impl.JalvivikBaseServiceImpl;
import com.jalvivik.mscore.base.service.impl.InitDataService;
import com.jalvivik.mscore.context.RequestContextHolder;
import com.jalvivik.mscore.util.AssertUtil;
import com.jalvivik.mscore.util.StringUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 角色操作
 */
@Service
public class RoleServiceImpl extends JalvivikBaseServiceImpl<RoleMapper, Role> implements RoleService {
    /**
     * Parent ID given to new roles that arrive without one.
     */
    public static final Long ROLE_ROOT_PID = 0L;

    @Autowired
    private ApplicationApi applicationApi;

    @Autowired
    private SystemService systemService;

    /**
     * Plain insert and update; unlike saveOrUpdate, these run none of the field, system or
     * uniqueness checks.
     */
    @Override
    public boolean save(Role entity) {
        return super.save(entity);
    }

    @Override
    public boolean updateById(Role entity) {
        return super.updateById(entity);
    }

    /**
     * A status of zero or less drops the status filter, and a null or non-positive system ID drops
     * the system filter, so RoleQueryDTO(0, null) returns every role.
     */
    @Override
    public List<Role> getAllRoles(RoleQueryDTO query) {
        int status = query.getStatus();
        Long systemId = query.getSystemId();

        QueryWrapper<Role> wrapper = new QueryWrapper<>();
        if (status > 0) {
            wrapper.eq("status", status);
        }

        if (systemId != null && systemId > 0) {
            wrapper.eq("system_id", systemId);
        }

        return baseMapper.selectList(wrapper);
    }

    @Override
    public List<Role> getBySystemId(Long systemId) {
        // Returns only the enabled roles of the system.
        return getAllRoles(new RoleQueryDTO(DataStatus.ENABLE.getCode(), systemId));
    }

    /**
     * Requires an ID and a status above zero, maps the status through DataStatus.valueOfCode, and
     * writes it onto an existing role. Returns true only when the update touched a row.
     */
    @Override
    public Boolean updateStatus(StatusUpdateDTO statusUpdate) {
        Long id = statusUpdate.getId();
        int status = statusUpdate.getStatus();

        AssertUtil.notNull(id, "角色ID不能为空");
        AssertUtil.gtZero(status, "状态参数错误");

        DataStatus dataStatus = DataStatus.valueOfCode(status);

        Role role = this.getById(id);
        AssertUtil.notNull(role, "角色不存在或者已经删除");

        role.setStatus(dataStatus.getCode());
        int affects = baseMapper.updateById(role);
        return affects > 0;
    }

    @Override
    public List<Role> getNewsFrom(Long fromOrgAccountId, Long toOrgAccountId) {
        List<Role> inits = baseMapper.selectByOrgAccount(fromOrgAccountId);
        List<Role> olds = baseMapper.selectByOrgAccount(toOrgAccountId);

        return new InitDataService<Role>().compareAndGetNews(inits, olds, toOrgAccountId);
    }

    /**
     * Each filter is added only when set: keywords when not blank, and status, type and system ID
     * when above zero.
     */
    @Override
    public IPage<Role> getPage(RolePageQueryDTO query) {
        String keywords = query.getKeywords();
        QueryWrapper<Role> queryWrapper = new QueryWrapper<>();
        if (StringUtil.isNotBlank(keywords)) {
            // The keyword match is grouped so its OR stays inside parentheses and cannot bypass
            // the status, type and system filters added after it.
            queryWrapper.and(wrapper -> wrapper
                            .like("name", "%" + keywords + "%")
                            .or()
                            .like("code", "%" + keywords + "%")
            );
        }

        int status = query.getStatus();
        if (status > 0) {
            queryWrapper.eq("status", status);
        }

        int type = query.getType();
        if (type > 0) {
            queryWrapper.eq("type", type);
        }

        Long systemId = query.getSystemId();
        if (systemId != null && systemId > 0) {
            queryWrapper.eq("system_id", systemId);
        }

        return baseMapper.selectPage(super.getPage(query), queryWrapper);
    }

    /**
     * The name must be unique among roles of the same system; validateExists also receives the
     * role's own ID.
     */
    private void checkName(Role entity) {
        List<String> fields = new ArrayList<>(2);
        List<Object> values = new ArrayList<>(2);

        fields.add("system_id");
        values.add(entity.getSystemId());

        fields.add("name");
        values.add(entity.getName());
        this.validateExists(entity.getId(), fields, values, "名称重复");
    }

    /**
     * The same check applies to the code, also scoped to the system.
     */
    private void checkCode(Role entity) {
        List<String> fields = new ArrayList<>(2);
        List<Object> values = new ArrayList<>(2);

        fields.add("system_id");
        values.add(entity.getSystemId());

        fields.add("code");
        values.add(entity.getCode());
        this.validateExists(entity.getId(), fields, values, "代码重复");
    }

    /**
     * Checks run in this order before anything is written: required fields, role type code, owning
     * system, then code and name uniqueness.
     */
    @Override
    public boolean saveOrUpdate(Role entity) {
        AssertUtil.notNull(entity.getSystemId(), "角色所属系统ID不能为空");
        AssertUtil.notNull(entity.getCode(), "角色代码不能为空");
        AssertUtil.notNull(entity.getName(), "角色名称不能为空");
        AssertUtil.notNull(entity.getType(), "角色类型不能为空");

        // The result is not used; only the call itself matters here.
        RoleType.valueOfCode(entity.getType());

        this.checkSystem(entity.getSystemId());
        this.checkCode(entity);
        this.checkName(entity);

        Long id = entity.getId();
        if (id != null && id > 0) {
            // Keeps the stored init ID, which the input does not carry; refuses an ID that matches
            // no role.
            Role old = this.getById(id);
            AssertUtil.notNull(old, "角色不存在或者已经删除");
            entity.setInitId(old.getInitId());
        } else {
            // New roles always start enabled, whatever status the input carries, and get the root
            // parent when none is given.
            entity.setStatus(DataStatus.ENABLE.getCode());
            if (entity.getPid() == null) {
                entity.setPid(ROLE_ROOT_PID);
            }
        }

        return super.saveOrUpdate(entity);
    }

    /**
     * Rejects a system ID that is not above zero before looking it up, then requires the system to
     * exist.
     */
    private void checkSystem(Long systemId) {
        AssertUtil.gtZero(systemId, "系统ID参数错误");
        com.jalvivik.amc.entity.System system = systemService.getById(systemId);
        AssertUtil.notNull(system, "角色所属系统ID无法核对");
    }

    /**
     * The system ID comes from the request context rather than the DTO, and the DTO's status is
     * not copied. The role built here is returned after saveOrUpdate has run on it.
     */
    @Override
    public Role saveOrUpdateFromDTO(RoleSaveDTO entity) {
        Long systemId = RequestContextHolder.getSystemId();
        Role role = new Role();
        role.setId(entity.getId());

        Long pid = entity.getPid() == null ? ROLE_ROOT_PID : entity.getPid();
        role.setPid(pid);

        role.setSystemId(systemId);
        role.setName(entity.getName());
        role.setCode(entity.getCode());
        role.setType(entity.getType());
        role.setIntroduce(entity.getIntroduce());
        this.saveOrUpdate(role);
        return role;
    }

    /**
     * The system-role methods below delegate unchanged to the general role methods.
     */
    @Override
    public IPage<Role> getSystemRolePage(RolePageQueryDTO query) {
        return getPage(query);
    }

    @Override
    public Boolean saveOrUpdateSystemRole(Role entity) {
        return saveOrUpdate(entity);
    }

    @Override
    public Role getSystemRole(Long id) {
        return this.getById(id);
    }

    @Override
    public Boolean removeSystemRole(Long id) {
        return this.removeById(id);
    }

    @Override
    public Boolean updateSystemRoleStatus(StatusUpdateDTO statusUpdate) {
        return updateStatus(statusUpdate);
    }

    /**
     * Binds the org account into the request context before querying. A status of 0 disables the
     * status filter, so disabled roles are included.
     */
    @Override
    public List<Role> getAllRolesByOrgAccount(Long orgAccountId, Long systemId) {
        RequestContextHolder.bind(orgAccountId);
        return getAllRoles(new RoleQueryDTO(0, systemId));
    }

    /**
     * Returns the first role that matches the code within the system, or null when none does.
     */
    @Override
    public Role getRoleByCode(Long systemId, String roleCode) {
        QueryWrapper<Role> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("code", roleCode);
        queryWrapper.eq("system_id", systemId);

        List<Role> roles = baseMapper.selectList(queryWrapper);
        if (CollectionUtils.isEmpty(roles)) {
            return null;
        }

        return roles.get(0);
    }
}
