/*
 * Writes and reads a role's grants, stored as RolePermission rows of three kinds: APP and MODULE
 * rows built from modules, and FUNCTION rows built from permissions. Each save method loads the
 * modules or permissions by ID through their mappers and turns them into new rows for the role. It
 * then deletes the role's matching old rows through removeByRoleAndApp and inserts the new rows in
 * one batch. The save methods differ in which old rows they delete: saveRolePermissions clears
 * every type in one application, the module savers clear APP and MODULE rows, and
 * saveRoleModuleFunctions clears FUNCTION rows only.
 */
package com.jalvivik.amc.biz.service.impl;

import com.jalvivik.amc.biz.mapper.ModuleMapper;
import com.jalvivik.amc.biz.mapper.PermissionMapper;
import com.jalvivik.amc.biz.mapper.RolePermissionMapper;
import com.jalvivik.amc.biz.service.RolePermissionService;
import com.jalvivik.amc.dto.RolePermissionSaveDTO;
import com.jalvivik.amc.entity.Module;
import com.jalvivik.amc.entity.Permission;
import com.jalvivik.amc.entity.RolePermission;
import com.jalvivik.amc.enums.ModuleBizType;
import com.jalvivik.amc.enums.RolePermissionType;
import com.jalvivik.mscore.base.entity.BaseEntity;
import com.jalvivik.mscore.base.service.impl.JalvivikBaseServiceImpl;
import com.jalvivik.mscore.base.service.impl.InitDataService;
import com.jalvivik.mscore.tx.Tx;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
* 菜单操作
*/
@Service
public class RolePermissionServiceImpl extends JalvivikBaseServiceImpl<RolePermissionMapper, RolePermission> implements RolePermissionService {
    private static final Logger log = LoggerFactory.getLogger(RolePermissionServiceImpl.class);

    @Autowired
    private ModuleMapper moduleMapper;

    @Autowired
    private PermissionMapper permissionMapper;

    /**
     * Replaces every grant of the role in one application with the given modules and permissions.
     * That application comes from the first new row: a module's when any module ID matched,
     * otherwise a permission's. When neither list matches anything, nothing is deleted and true is
     * returned.
     */
    @Tx
    @Override
    public Boolean saveRolePermissions(RolePermissionSaveDTO rolePermissionSaveDTO) {
        Long roleId = rolePermissionSaveDTO.getRoleId();

        List<Long> moduleIds = rolePermissionSaveDTO.getModuleIds();
        List<Module> modules = getModules(moduleIds);

        List<Long> permissionIds = rolePermissionSaveDTO.getPermissionIds();
        List<Permission> permissions = getPermissions(permissionIds);

        List<RolePermission> newRolePermissions = getNewRoleModule(roleId, modules);
        newRolePermissions.addAll(getNewRolePermissions(roleId, permissions));

        if (CollectionUtils.isEmpty(newRolePermissions)) {
            return true;
        }

        RolePermission first = newRolePermissions.iterator().next();
        Long applicationId = first.getApplicationId();
        // A null type removes grants of all types. If the first row has no application ID above
        // zero, the application filter is dropped as well, and every grant of the role is removed.
        removeByRoleAndApp(applicationId, roleId, null);

        return this.saveBatch(newRolePermissions);
    }

    /**
     * Replaces the role's APP and MODULE grants, taking the main application from the first loaded
     * module, and leaves FUNCTION grants in place. Returns false without deleting anything when no
     * module ID matches.
     */
    @Tx
    @Override
    public Boolean saveRoleModules(Long roleId, List<Long> moduleIds) {
        List<Module> modules = getModules(moduleIds);
        if (CollectionUtils.isEmpty(modules)) {
            log.warn("请给角色:{},至少授权一个菜单数据", roleId);
            return false;
        }

        Module first = modules.iterator().next();
        Long applicationId = first.getApplicationId();
        return this.doSaveApplicationRoleMenus(roleId, modules, applicationId);
    }

    /**
     * Deletes the role's APP and MODULE rows in applicationId and in every other application that
     * a given module belongs to. For example, modules from applications 3 and 7 clear both before
     * the insert. Rows are deleted before any are built, so callers must refuse an empty module
     * list first.
     */
    private Boolean doSaveApplicationRoleMenus(Long roleId,
                                               List<Module> modules, Long applicationId) {
        log.info("角色:{},应用:{},菜单授权", roleId, applicationId);

        removeByRoleAndApp(applicationId, roleId, RolePermissionType.APP.getCode());
        removeByRoleAndApp(applicationId, roleId, RolePermissionType.MODULE.getCode());

        Set<Long> childAppIds = modules.stream()
                .map(Module::getApplicationId)
                .collect(Collectors.toSet());

        // The main application is skipped because its rows were already removed just above.
        for (Long childAppId : childAppIds) {
            if (Objects.equals(childAppId, applicationId)) {
                continue;
            }
            removeByRoleAndApp(childAppId, roleId,
                    RolePermissionType.APP.getCode());
            removeByRoleAndApp(childAppId, roleId,
                    RolePermissionType.MODULE.getCode());
        }

        List<RolePermission> newRolePermissions = getNewRoleModule(roleId, modules);
        // Not reached: both callers refuse an empty module list before the deletes.
        if (CollectionUtils.isEmpty(newRolePermissions)) {
            return true;
        }

        return this.saveBatch(newRolePermissions);
    }

    /**
     * Works like saveRoleModules, but the caller names the main application, which need not match
     * any module's; the modules' own applications are cleared as well.
     */
    @Tx
    @Override
    public Boolean saveApplicationRoleModules(Long roleId, Long applicationId, List<Long> moduleIds) {
        List<Module> modules = getModules(moduleIds);
        // IDs that match no module are refused like an empty list, before any grant is deleted.
        if (CollectionUtils.isEmpty(modules)) {
            log.warn("请给角色:{},至少授权一个菜单数据", roleId);
            return false;
        }

        return doSaveApplicationRoleMenus(roleId, modules, applicationId);
    }

    /**
     * Replaces the role's FUNCTION grants in the first permission's application, keeping APP and
     * MODULE grants. Returns false without deleting anything when no permission ID matches.
     */
    @Tx
    @Override
    public Boolean saveRoleModuleFunctions(Long roleId, List<Long> permissionIds) {
        List<Permission> permissions = getPermissions(permissionIds);
        if (CollectionUtils.isEmpty(permissions)) {
            log.warn("请给角色:{},至少授权一个功能数据", roleId);
            return false;
        }

        Permission first = permissions.iterator().next();
        Long applicationId = first.getApplicationId();
        removeByRoleAndApp(applicationId, roleId, RolePermissionType.FUNCTION.getCode());

        List<RolePermission> newRolePermissions = getNewRolePermissions(roleId, permissions);
        if (CollectionUtils.isEmpty(newRolePermissions)) {
            return true;
        }

        return this.saveBatch(newRolePermissions);
    }

    /**
     * The type and application narrow the delete only when each is above zero; a null or lower
     * value widens it to all types or all applications. For example, application 5 with type null
     * removes every grant of the role in application 5. Rows are selected first so they can be
     * deleted by ID and counted in the log; when nothing matches, nothing is deleted or logged.
     */
    private void removeByRoleAndApp(Long applicationId, Long roleId,
                                    Integer type) {
        QueryWrapper<RolePermission> wrapper = new QueryWrapper<>();
        wrapper.eq("role_id", roleId);

        if (type != null && type > 0) {
            wrapper.eq("type", type);
        }
        if (applicationId != null && applicationId > 0) {
            wrapper.eq("application_id", applicationId);
        }
        List<RolePermission> oldPermissions = baseMapper.selectList(wrapper);
        if (CollectionUtils.isEmpty(oldPermissions)) {
            return;
        }

        List<Long> oldIds = oldPermissions.stream()
                .map(BaseEntity::getId)
                .collect(Collectors.toList());
        baseMapper.deleteBatchIds(oldIds);
        log.info("删除应用：{}，角色：{}，授权类型：{} 授权数据：{}条", applicationId, roleId, type, oldIds.size());
    }

    /**
     * A null or empty ID list returns an empty list without a query; IDs that match no module are
     * simply absent from the result.
     */
    private List<Module> getModules(List<Long> moduleIds) {
        if (CollectionUtils.isEmpty(moduleIds)) {
            return new ArrayList<>(0);
        }

        return moduleMapper.selectBatchIds(moduleIds);
    }

    /**
     * Builds one unsaved grant row per module, carrying the module's application and ID.
     */
    private List<RolePermission> getNewRoleModule(Long roleId, List<Module> modules) {
        if (CollectionUtils.isEmpty(modules)) {
            return new ArrayList<>(0);
        }

        List<RolePermission> data = new ArrayList<>(0);
        for (Module m : modules) {
            RolePermission rp = new RolePermission();
            rp.setApplicationId(m.getApplicationId());
            rp.setRoleId(roleId);
            rp.setModuleId(m.getId());

            // The module's biz type picks the grant type: APP maps to APP, MODULE maps to MODULE,
            // and any other or null biz type falls back to APP.
            if (Objects.equals(m.getBizType(), ModuleBizType.APP.getCode())) {
                rp.setType(RolePermissionType.APP.getCode());
            } else if (Objects.equals(m.getBizType(), ModuleBizType.MODULE.getCode())) {
                rp.setType(RolePermissionType.MODULE.getCode());
            } else {
                rp.setType(RolePermissionType.APP.getCode());
            }

            data.add(rp);
        }
        return data;
    }

    private List<Permission> getPermissions(List<Long> permissionIds) {
        if (CollectionUtils.isEmpty(permissionIds)) {
            return new ArrayList<>(0);
        }

        return permissionMapper.selectBatchIds(permissionIds);
    }

    /**
     * Builds one FUNCTION row per permission, carrying its application, module and permission IDs.
     */
    private List<RolePermission> getNewRolePermissions(Long roleId, List<Permission> permissions) {
        if (CollectionUtils.isEmpty(permissions)) {
            return new ArrayList<>(0);
        }

        List<RolePermission> data = new ArrayList<>(0);
        for (Permission p : permissions) {
            RolePermission rp = new RolePermission();

            rp.setApplicationId(p.getApplicationId());
            rp.setRoleId(roleId);
            rp.setModuleId(p.getModuleId());
            rp.setPermissionId(p.getId());
            rp.setType(RolePermissionType.FUNCTION.getCode());
            data.add(rp);
        }

        return data;
    }

    @Override
    public List<RolePermission> getByRole(Long roleId) {
        QueryWrapper<RolePermission> wrapper = new QueryWrapper<>();
        wrapper.eq("role_id", roleId);

        return baseMapper.selectList(wrapper);
    }

    @Override
    public List<RolePermission> getByRoles(List<Long> roleIds) {
        // A null or empty list returns empty without querying, so no IN clause is ever built with
        // no values.
        if (CollectionUtils.isEmpty(roleIds)) {
            return new ArrayList<>(0);
        }

        QueryWrapper<RolePermission> wrapper = new QueryWrapper<>();
        wrapper.in("role_id", roleIds);

        return baseMapper.selectList(wrapper);
    }

    @Override
    public List<RolePermission> getByApplication(Long applicationId) {
        QueryWrapper<RolePermission> wrapper = new QueryWrapper<>();
        wrapper.eq("application_id", applicationId);

        return baseMapper.selectList(wrapper);
    }

    /**
     * Loads the grant rows of both org accounts and lets InitDataService.compareAndGetNews derive
     * the result from them and the target account ID.
     */
    @Override
    public List<RolePermission> getNewsFrom(Long fromOrgAccountId, Long toOrgAccountId) {
        List<RolePermission> inits = baseMapper.selectByOrgAccount(fromOrgAccountId);
        List<RolePermission> olds = baseMapper.selectByOrgAccount(toOrgAccountId);

        return new InitDataService<RolePermission>().compareAndGetNews(inits, olds, toOrgAccountId);
    }
}
