/*
 * Copies a source org account's roles, modules, permissions and role-permission links as new rows,
 * after binding the request context to the target org account. Each copied row gets a fresh IdUtil
 * id, keeps its source id in initId and has orgAccountId cleared. Per-type maps from old id to new
 * id then rewrite parent ids and foreign keys. Module ids also map to modules the target already
 * holds from an earlier copy, matched through their initId. Rows are saved in this order: modules,
 * permissions, roles, role-permissions.
 */
package com.jalvivik.amc.biz.service.impl;

import com.jalvivik.amc.biz.service.AmcInitService;
import com.jalvivik.amc.biz.service.ModuleService;
import com.jalvivik.amc.biz.service.PermissionService;
import com.jalvivik.amc.biz.service.RolePermissionService;
import com.jalvivik.amc.biz.service.RoleService;
import com.jalvivik.amc.entity.Module;
import com.jalvivik.amc.entity.Permission;
import com.jalvivik.amc.entity.Role;
import com.jalvivik.amc.entity.RolePermission;
import com.jalvivik.mscore.context.RequestContextHolder;
import com.jalvivik.mscore.exception.BizException;
import com.jalvivik.mscore.tx.Tx;
import com.jalvivik.mscore.util.AssertUtil;
import com.jalvivik.mscore.util.IdUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AmcInitServiceImpl implements AmcInitService {
    /**
     * 根ID
     */
    public static final long ROOT_PID = 0L;

    @Autowired
    private ModuleService moduleService;

    @Autowired
    private RoleService roleService;

    @Autowired
    private PermissionService permissionService;

    @Autowired
    private RolePermissionService rolePermissionService;

    @Override
    @Tx
    public boolean saveInitData(Long fromOrgAccountId, Long toOrgAccountId) {
        //1、校验是否是同一个组织账号初始化
        if (Objects.equals(fromOrgAccountId, toOrgAccountId)) {
            // Objects.equals also treats two null ids as equal, so that pair is refused as well.
            throw new BizException("不能初始化数据到相同组织账号");
        }
        //2、绑定初始化上下文
        RequestContextHolder.bind(toOrgAccountId);
        //3、获取登录用户系统id
        Long systemId = RequestContextHolder.getSystemId();
        AssertUtil.gtZero(systemId, "没有获取到登录用户的系统ID参数");
        //4、查询新的角色，应用模块，权限点相关
        List<Role> newRoles = roleService.getNewsFrom(fromOrgAccountId, toOrgAccountId);
        List<Module> newModules = moduleService.getNewsFrom(fromOrgAccountId, toOrgAccountId);
        List<Permission> newPermissions = permissionService.getNewsFrom(fromOrgAccountId, toOrgAccountId);
        List<RolePermission> newRolePermissions = rolePermissionService.getNewsFrom(fromOrgAccountId, toOrgAccountId);
        //5、设置新的ID，并初始化角色映射的新的id关系
        Map<Long, Long> roleMap = new HashMap<>(newRoles.size());
        for (Role newRole : newRoles) {
            Long oldId = newRole.getId();
            Long newId = IdUtil.id(); //生成新的id
            newRole.setId(newId); //设置为新的id
            roleMap.put(oldId, newId); //设置新的ID关系
            //初始化参数
            newRole.setInitId(oldId); //设置初始化ID
            newRole.setOrgAccountId(null); //设置租户id为空
            newRole.setSystemId(systemId); //设置为系统管理id
        }
        //6、角色关系根据映射利用PID设置
        for (Role newRole : newRoles) {
            // This second pass runs after every role id is mapped, so a child listed before its
            // parent still finds the parent's new id. A parent that was not copied, or a null pid,
            // falls back to ROOT_PID. Example: a role with pid 3 gets roleMap(3) if role 3 was
            // copied, otherwise 0.
            Long pid = roleMap.getOrDefault(newRole.getPid(), ROOT_PID); //设置PID
            newRole.setPid(pid);
        }
        //7、设置新的模块id关系
        Map<Long, Long> moduleMap = new HashMap<>(newModules.size());
        for (Module newModule : newModules) {
            Long oldId = newModule.getId();
            Long newId = IdUtil.id(); //生成新的id
            newModule.setId(newId); //设置为新的id
            moduleMap.put(oldId, newId); //设置新的ID关系
            //初始化数据
            newModule.setInitId(oldId);
            newModule.setOrgAccountId(null);
        }
        //8、查询并设置增加已存在初始数据的映射关系
        List<Module> existModules = moduleService.getAllByOrgAccount(toOrgAccountId);
        for (Module existModule : existModules) {
            Long initId = existModule.getInitId();
            // A module made in the target org account itself may have no initId; it maps nothing.
            if (initId != null && initId > 0) {
                // Target modules register under their source id, so a new module whose parent was
                // copied earlier points at that existing row. Because put overwrites, such an
                // entry replaces a step-7 entry for the same source id.
                moduleMap.put(initId, existModule.getId());
            }
        }
        //9、新的模块关系根据映射利用PID设置
        for (Module newModule : newModules) {
            Long oldPid = newModule.getPid();
            // Example: a module with source pid 40 gets moduleMap(40). That is either the fresh id
            // of copied module 40 or the id of a target module whose initId is 40; otherwise it
            // gets 0.
            Long pid = moduleMap.getOrDefault(oldPid, ROOT_PID); //设置PID
            newModule.setPid(pid);
        }
        //10、设置新的权限点id关系
        Map<Long, Long> permissionMap = new HashMap<>(newPermissions.size());
        for (Permission newPermission : newPermissions) {
            Long oldId = newPermission.getId();
            Long newId = IdUtil.id(); //生成新的id
            newPermission.setId(newId); //设置为新的id
            permissionMap.put(oldId, newId); //设置新的ID关系
            //初始化数据
            newPermission.setInitId(oldId);
            newPermission.setOrgAccountId(null);
            //设置新的模块关系
            Long moduleId = newPermission.getModuleId();
            // A permission with no positive module id keeps it unchanged, and step 12 drops it.
            if (moduleId != null && moduleId > 0) {
                // A module id missing from moduleMap yields null here, so step 12 drops this
                // permission too.
                Long newModuleId = moduleMap.get(moduleId);
                newPermission.setModuleId(newModuleId);
            }
        }
        //11、设置新的角色关系
        for (RolePermission newRolePermission : newRolePermissions) {
            Long oldId = newRolePermission.getId();
            Long newId = IdUtil.id(); //生成新的id
            newRolePermission.setId(newId); //设置为新的id
            //初始化数据
            newRolePermission.setInitId(oldId);
            newRolePermission.setOrgAccountId(null);
            //设置新的权限点关系
            Long permissionId = newRolePermission.getPermissionId();
            if (permissionId != null && permissionId > 0) {
                // A permission id missing from permissionMap becomes null. Step 12 checks only
                // role and module ids, so such a link is still kept.
                Long newPermissionId = permissionMap.get(permissionId);
                newRolePermission.setPermissionId(newPermissionId);
            }
            //设置新的模块关系
            Long moduleId = newRolePermission.getModuleId();
            if (moduleId != null && moduleId > 0) {
                Long newModuleId = moduleMap.get(moduleId);
                newRolePermission.setModuleId(newModuleId);
            }
            //设置新的角色关系
            Long roleId = newRolePermission.getRoleId();
            if (roleId != null && roleId > 0) {
                // Role ids map only to roles copied in this call; unlike modules, existing target
                // roles are not looked up. An unmapped role therefore gives null, and step 12
                // drops the link.
                Long newRoleId = roleMap.get(roleId);
                newRolePermission.setRoleId(newRoleId);
            }
        }
        //12、过滤掉没有角色或模块关系的数据
        List<RolePermission> saveRolePermissions = newRolePermissions.stream()
                .filter(x ->
                        null != x.getRoleId() && x.getRoleId() > 0 &&
                                null != x.getModuleId() && x.getModuleId() > 0)
                .collect(Collectors.toList());
        // permissionMap still holds ids of permissions filtered out here, so step 11 may have
        // pointed links at rows that are never saved.
        List<Permission> savePermissions = newPermissions.stream()
                .filter(x -> null != x.getModuleId() && x.getModuleId() > 0)
                .collect(Collectors.toList());
        //13、按模块、权限点、角色、角色权限点顺序保存数据
        moduleService.saveBatch(newModules);
        permissionService.saveBatch(savePermissions);
        roleService.saveBatch(newRoles);
        rolePermissionService.saveBatch(saveRolePermissions);
        // Returns true once no exception has been thrown; the saveBatch results are not inspected.
        return true;
    }
}
